/*
 * Puts a bitmap save into a Callable, using FileUtils.saveBitmap with its own format choice. The
 * four fields are fixed at creation, and call() returns whatever that method returns.
 */
package com.seldaren.kratos.util;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

final class BitmapSaveCallable implements Callable {
    private final Bitmap bitmap;
    private final String directory;
    private final String fileName;
    private final int quality;

    private BitmapSaveCallable(Bitmap bitmap, String directory, String fileName, int quality) {
        this.bitmap = bitmap;
        this.directory = directory;
        this.fileName = fileName;
        this.quality = quality;
    }

    public static Callable create(Bitmap bitmap, String directory, String fileName, int quality) {
        return new BitmapSaveCallable(bitmap, directory, fileName, quality);
    }

    @Override
    public Object call() {
        try {
            return FileUtils.saveBitmap(this.bitmap, this.directory, this.fileName, this.quality);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    private static Callable createInternal(Bitmap bitmap, String directory, String fileName, int quality) {
        return new BitmapSaveCallable(bitmap, directory, fileName, quality);
    }

    /**
     * Rethrows any throwable unchanged through an erased generic cast, so checked exceptions leave
     * call() without a throws clause or a wrapper.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
