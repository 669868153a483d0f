package com.seldaren.kratos.util;


/**
 * Passes the captured path to BitmapUtils.processPath when run.
 */
final class StringRunnable implements Runnable {
    private final String path;

    private StringRunnable(String path) {
        this.path = path;
    }

    public static Runnable create(String path) {
        return new StringRunnable(path);
    }

    @Override
    public void run() {
        BitmapUtils.processPath(path);
    }
}
