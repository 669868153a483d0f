/*
 * Captures a context and a bitmap so that BitmapUtils.saveBitmap can run later as a Callable on
 * whichever thread executes it; call returns saveBitmap's result as a raw Object.
 */
package com.seldaren.kratos.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.concurrent.Callable;

final class ContextBitmapCallable implements Callable {
    private final Context context;
    private final Bitmap bitmap;

    private ContextBitmapCallable(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    public static Callable create(Context context, Bitmap bitmap) {
        return new ContextBitmapCallable(context, bitmap);
    }

    @Override
    public java.lang.Object call() {
        return BitmapUtils.saveBitmap(context, bitmap);
    }
}
