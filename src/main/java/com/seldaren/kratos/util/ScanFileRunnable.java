/*
 * Puts FileUtilsHelper.scanFile for one path into a Runnable, so the scan starts on whichever
 * thread runs it.
 */
package com.seldaren.kratos.util;


final class ScanFileRunnable implements Runnable {
    private final String path;

    private ScanFileRunnable(String path) {
        this.path = path;
    }

    public static Runnable create(String path) {
        return new ScanFileRunnable(path);
    }

    @Override
    public void run() {
        FileUtilsHelper.scanFile(this.path);
    }

    private static Runnable createInternal(String path) {
        return new ScanFileRunnable(path);
    }
}
