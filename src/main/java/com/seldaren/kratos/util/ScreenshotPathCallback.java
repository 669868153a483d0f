/*
 * Links the save step back to its observer: once the re-saved file's path is ready, it is passed
 * to every listener registered on that ScreenshotObserver.
 */
package com.seldaren.kratos.util;


final class ScreenshotPathCallback implements ScreenshotObserver.PathCallback {
    private final ScreenshotObserver observer;

    private ScreenshotPathCallback(ScreenshotObserver observer) {
        this.observer = observer;
    }

    public static ScreenshotObserver.PathCallback create(
            ScreenshotObserver observer) {
        return new ScreenshotPathCallback(observer);
    }

    @Override
    public void onPathReady(String path) {
        observer.notifyListeners(path);
    }
}
