/*
 * Defers BitmapUtils.deleteFile on a captured file until the Runnable runs, on whatever thread
 * runs it.
 */
package com.seldaren.kratos.util;

import java.io.File;

final class FileDeleteRunnable implements Runnable {
    private final File file;

    private FileDeleteRunnable(File file) {
        this.file = file;
    }

    public static Runnable create(File file) {
        return new FileDeleteRunnable(file);
    }

    @Override
    public void run() {
        BitmapUtils.deleteFile(file);
    }
}
