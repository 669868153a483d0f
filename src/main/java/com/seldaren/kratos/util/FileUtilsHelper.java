/*
 * Static helpers for saved pictures: one asks the media scanner to index a path, the other frees a
 * bitmap's pixel memory at most once.
 */
package com.seldaren.kratos.util;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.seldaren.kratos.KratosApplication;

/**
 * Gallery work that BitmapUtils posts: making a saved picture known to the media store, and
 * freeing a bitmap once it is written.
 */
final class FileUtilsHelper {

    private FileUtilsHelper() {
    }

    /**
     * Uses the application context, so the scan holds no activity; the null MIME list lets the
     * scanner infer the type from the file's extension.
     */
    static void scanFile(String path) {
        MediaScannerConnection.scanFile(KratosApplication.getAppContext(), new String[]{path}, null,
                MediaScanListener.getInstance());
    }

    static void recycleBitmap(Bitmap bitmap) {
        // The isRecycled check makes a second call on the same bitmap do nothing; null is ignored.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
