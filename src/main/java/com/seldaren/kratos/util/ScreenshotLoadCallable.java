/*
 * Holds a screenshot file name and a target size so that ScreenshotObserver.loadBitmap can run as
 * a Callable; the name is relative to the screenshot directory, and decoding errors propagate out
 * of call.
 */
package com.seldaren.kratos.util;

import java.util.concurrent.Callable;

final class ScreenshotLoadCallable implements Callable {
    private final String path;
    private final int width;
    private final int height;

    private ScreenshotLoadCallable(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    public static Callable create(String path, int width, int height) {
        return new ScreenshotLoadCallable(path, width, height);
    }

    @Override
    public java.lang.Object call() throws Exception {
        return ScreenshotObserver.loadBitmap(path, width, height);
    }
}
