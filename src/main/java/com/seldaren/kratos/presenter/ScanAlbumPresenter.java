/*
 * setArguments registers with the default EventBus and pushes the album list and the first album's
 * photos to the view. A TakePhotoEvent launches the camera into a new file and keeps its path.
 * onCameraImageCaptured takes a path, such as the one getCameraImagePath returns, reads only the
 * image size, and posts a SelectPhotoEvent for targetId. destroy must run to unregister from
 * EventBus and detach the view.
 */
package com.seldaren.kratos.presenter;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.seldaren.kratos.chat.manager.PhotoSelectManager;
import com.seldaren.kratos.data.api.request.LocalPhotoData;
import com.seldaren.kratos.data.lcoal.PhotoDirectory;
import com.seldaren.kratos.event.SelectPhotoEvent;
import com.seldaren.kratos.event.TakePhotoEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.FileUtils;
import com.seldaren.kratos.view.contract.PhotoPickerView;
import com.seldaren.kratos.view.fragment.ScanAlbumFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The chat photo picker: shows the albums handed in by the chat, the first (all photos, with the
 * camera cell) open; a photo taken with the camera is sent to the chat straight away.
 */
public class ScanAlbumPresenter extends BasePresenter<PhotoPickerView> {
    /**
     * Bundle key the directory list is read from; the code that fills the bundle must use this
     * same string.
     */
    private static final String ARG_DIRECTORIES = "photo_dictioinary";
    /**
     * Request code for the camera activity; startActivityForResult hands it back with the result,
     * so the result handler can tell this request apart from others.
     */
    private static final int REQUEST_CAMERA = 3;

    private int targetId;
    /**
     * Overwritten on every camera launch, so it holds only the latest capture's file; null until
     * the first TakePhotoEvent.
     */
    private String cameraImagePath;

    @SuppressWarnings("unchecked")
    public void setArguments(Bundle arguments) {
        // Registration comes before the argument checks, so TakePhotoEvent is received even when
        // the arguments or the view are missing. The isRegistered check stops a repeated call from
        // registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (arguments == null || getView() == null) {
            return;
        }
        targetId = arguments.getInt(ScanAlbumFragment.ARG_ID);
        // The unchecked cast does not check the elements, so a wrong element type fails only when
        // an element is read.
        List<PhotoDirectory> directories = (List<PhotoDirectory>) arguments.getSerializable(ARG_DIRECTORIES);
        if (directories == null) {
            directories = new ArrayList<>();
        }
        getView().showDirectories(directories);
        // With no directories the empty list is still shown but showPhotos is never called;
        // otherwise the first directory opens by default.
        if (!directories.isEmpty()) {
            PhotoDirectory first = directories.get(0);
            getView().showPhotos(first.getLocalPhotoDataList(), first.getName(), true);
        }
    }

    /**
     * The camera cell: the picture is written to a new file in the image folder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TakePhotoEvent event) {
        // startActivityForResult is called on the view, so a view that is not a Fragment silently
        // ignores the event.
        if (!(getView() instanceof Fragment)) {
            return;
        }
        File dir = new File(FileUtils.IMAGE_DIR);
        // Creates the image folder when needed; when it already exists this changes nothing.
        dir.mkdirs();
        // The millisecond timestamp gives each capture its own file name, in the form
        // camera_<millis>.jpg.
        File file = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        cameraImagePath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera app write the full-size picture into this file instead of
        // returning a thumbnail in the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        ((Fragment) getView()).startActivityForResult(intent, REQUEST_CAMERA);
    }

    public String getCameraImagePath() {
        return cameraImagePath;
    }

    /**
     * Sends the captured photo to the chat this picker was opened for.
     */
    public void onCameraImageCaptured(String path) {
        // Nothing is sent for a null path or for a file that was never written.
        if (path == null || !new File(path).exists()) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds, decodeFile reads only the header: it returns no bitmap and
        // fills outWidth and outHeight, so the size is known without loading the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A new manager holding only this photo, so the posted event carries exactly one
        // selection.
        PhotoSelectManager manager = new PhotoSelectManager();
        manager.addPhoto(new LocalPhotoData(FileUtils.getFileName(path), path, "", "", options.outWidth, options.outHeight));
        EventBus.getDefault().post(new SelectPhotoEvent(manager, targetId));
    }

    public void destroy() {
        EventBus.getDefault().unregister(this);
        detachView();
    }
}
