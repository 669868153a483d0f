/*
 * Wraps one bitmap save, with an explicit compression format and quality, in a Callable so it can
 * be run later on another thread. call() passes all five stored values to
 * FileUtils.saveBitmapWithFormat and returns that method's result unchanged. Any throwable,
 * checked or not, reaches the caller as is.
 */
package com.seldaren.kratos.util;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

final class BitmapCompressCallable implements Callable {
    private final Bitmap bitmap;
    private final String directory;
    private final String fileName;
    private final Bitmap.CompressFormat format;
    private final int quality;

    private BitmapCompressCallable(Bitmap bitmap, String directory, String fileName, int quality, Bitmap.CompressFormat format) {
        this.bitmap = bitmap;
        this.directory = directory;
        this.fileName = fileName;
        this.quality = quality;
        this.format = format;
    }

    public static Callable create(Bitmap bitmap, String directory, String fileName, int quality, Bitmap.CompressFormat format) {
        return new BitmapCompressCallable(bitmap, directory, fileName, quality, format);
    }

    @Override
    public Object call() {
        try {
            return FileUtils.saveBitmapWithFormat(this.bitmap, this.directory, this.fileName, this.quality, this.format);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    private static Callable createInternal(Bitmap bitmap, String directory, String fileName, int quality, Bitmap.CompressFormat format) {
        return new BitmapCompressCallable(bitmap, directory, fileName, quality, format);
    }

    /**
     * Throws the given throwable under an unchecked generic cast. Type erasure removes the cast at
     * run time, so checked exceptions leave call() without being wrapped. The RuntimeException
     * return type only lets callers write throw rethrow(ex).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
