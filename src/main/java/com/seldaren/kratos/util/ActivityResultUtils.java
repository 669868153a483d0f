/*
 * Links the gallery pick to cropping. handleResult forwards the picked image URI to CropActivity
 * under REQUEST_CROP_IMAGE, and getImagePath reads the cropped path from the result's filePath
 * extra. clear deletes the FileUtils image folder, and the remaining methods are aliases of these.
 */
package com.seldaren.kratos.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import com.seldaren.kratos.view.activity.CropActivity;

import java.io.File;

/**
 * The picture picking flow: a picked image goes on to CropActivity, whose result carries the
 * cropped file's path. Cropped files are dropped when the activity that asked for them ends.
 */
public class ActivityResultUtils {

    /**
     * Differs from BitmapUtils.REQUEST_PICK_IMAGE (1), so onActivityResult can tell the pick
     * result from the crop result.
     */
    public static final int REQUEST_CROP_IMAGE = 2;

    private static final String EXTRA_FILE_PATH = "filePath";

    /**
     * Sends the picked image to be cropped; the crop comes back to the fragment under
     * REQUEST_CROP_IMAGE. Nothing picked does nothing.
     */
    public static void handleResult(Intent data, Fragment fragment) {
        // The fragment must be attached, because the crop intent needs its activity as the
        // context.
        if (data == null || data.getData() == null || fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), CropActivity.class);
        // Only the URI is passed on; CropActivity receives the picked image as the intent data.
        intent.setData(data.getData());
        fragment.startActivityForResult(intent, REQUEST_CROP_IMAGE);
    }

    public static void handlePickResult(Intent data, Fragment fragment) {
        handleResult(data, fragment);
    }

    /**
     * The cropped file's path, or null.
     */
    public static String getImagePath(Intent data) {
        // A result that lacks the extra also gives null.
        return data == null ? null : data.getStringExtra(EXTRA_FILE_PATH);
    }

    public static String getResultPath(Intent data) {
        return getImagePath(data);
    }

    public static void clear(Activity activity) {
        // Deletes everything under FileUtils.IMAGE_DIR, not only the files of one activity.
        FileUtils.deleteFile(new File(FileUtils.IMAGE_DIR));
    }

    public static void release(Activity activity) {
        clear(activity);
    }
}
