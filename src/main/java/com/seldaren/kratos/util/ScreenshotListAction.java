/*
 * Adapts one saved path to the listener loop in ScreenshotObserver.notifyListeners: accept casts
 * each element to SavedPathListener and passes it the path captured at creation.
 */
package com.seldaren.kratos.util;

import com.annimon.stream.function.Consumer;


final class ScreenshotListAction implements Consumer {
    private final String path;

    private ScreenshotListAction(String path) {
        this.path = path;
    }

    public static Consumer create(String path) {
        return new ScreenshotListAction(path);
    }

    @Override
    public void accept(java.lang.Object p1) {
        ScreenshotObserver
                .notifySavedPath(path, (ScreenshotObserver.SavedPathListener) p1);
    }
}
