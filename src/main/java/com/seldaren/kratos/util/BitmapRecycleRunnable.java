/*
 * Puts the recycling of one bitmap into a Runnable, so FileUtilsHelper.recycleBitmap runs on
 * whichever thread or handler the runnable is posted to.
 */
package com.seldaren.kratos.util;

import android.graphics.Bitmap;


final class BitmapRecycleRunnable implements Runnable {
    private final Bitmap bitmap;

    private BitmapRecycleRunnable(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static Runnable create(Bitmap bitmap) {
        return new BitmapRecycleRunnable(bitmap);
    }

    @Override
    public void run() {
        FileUtilsHelper.recycleBitmap(this.bitmap);
    }

    private static Runnable createInternal(Bitmap bitmap) {
        return new BitmapRecycleRunnable(bitmap);
    }
}
