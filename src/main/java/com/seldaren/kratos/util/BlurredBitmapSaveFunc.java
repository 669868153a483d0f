package com.seldaren.kratos.util;

import android.graphics.Bitmap;

/**
 * Saves each blurred bitmap under the captured file name, through
 * SaveCallbackSubscriber.createSaveObservable.
 */
final class BlurredBitmapSaveFunc implements rx.functions.Func1 {
    private final String fileName;

    private BlurredBitmapSaveFunc(String fileName) {
        this.fileName = fileName;
    }

    public static rx.functions.Func1 create(String fileName) {
        return new BlurredBitmapSaveFunc(fileName);
    }

    @Override
    public Object call(Object bitmap) {
        return SaveCallbackSubscriber.createSaveObservable(fileName, (Bitmap) bitmap);
    }
}
