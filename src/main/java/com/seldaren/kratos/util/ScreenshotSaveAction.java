/*
 * Rx success action for the screenshot chain: it receives the decoded image, casts it to Bitmap
 * and passes it, with the original file name and the callback, to ScreenshotObserver.saveBitmap,
 * which re-saves it and deletes the original.
 */
package com.seldaren.kratos.util;

import android.graphics.Bitmap;


import rx.functions.Action1;

final class ScreenshotSaveAction implements Action1 {
    private final String path;
    private final ScreenshotObserver.PathCallback callback;

    private ScreenshotSaveAction(String path, ScreenshotObserver.PathCallback
            callback) {
        this.path = path;
        this.callback = callback;
    }

    public static Action1 create(String path,
                           ScreenshotObserver.PathCallback callback) {
        return new ScreenshotSaveAction(path, callback);
    }

    @Override
    public void call(java.lang.Object p1) {
        ScreenshotObserver.saveBitmap(path, callback, (Bitmap) p1);
    }
}
