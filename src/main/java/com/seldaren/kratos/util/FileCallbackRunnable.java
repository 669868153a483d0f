/*
 * Carries a file path and a FileUtils.SaveCallback into a Runnable, so FileUtils.runCallback
 * delivers the save result on whichever thread the runnable is posted to.
 */
package com.seldaren.kratos.util;


final class FileCallbackRunnable implements Runnable {
    private final FileUtils.SaveCallback callback;
    private final String path;

    private FileCallbackRunnable(String path, FileUtils.SaveCallback callback) {
        this.path = path;
        this.callback = callback;
    }

    public static Runnable create(String path, FileUtils.SaveCallback callback) {
        return new FileCallbackRunnable(path, callback);
    }

    @Override
    public void run() {
        FileUtils.runCallback(this.path, this.callback);
    }

    private static Runnable createInternal(String path, FileUtils.SaveCallback callback) {
        return new FileCallbackRunnable(path, callback);
    }
}
