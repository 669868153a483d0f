/*
 * Wraps one path in a Runnable so it can be handed to a thread, where it calls
 * BitmapUtils.processPath.
 */
package com.seldaren.kratos.util;


/**
 * Passes the captured path to BitmapUtils.processPath when run.
 */
final class SaveToGalleryRunnable implements Runnable {
    /**
     * Captured at creation; every run uses the same path.
     */
    private final String path;

    private SaveToGalleryRunnable(String path) {
        this.path = path;
    }

    public static Runnable create(String path) {
        return new SaveToGalleryRunnable(path);
    }

    @Override
    public void run() {
        BitmapUtils.processPath(path);
    }
}
