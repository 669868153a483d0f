/*
 * Watches a directory for screenshots and turns each finished file into a smaller copy, which
 * registered listeners receive by path. A CLOSE_WRITE event starts an Rx chain on the io
 * scheduler: the file is decoded at half the screen's width and height and written to the temp
 * directory as a JPEG. The original is then deleted, and the new path reaches notifyListeners
 * through ScreenshotPathCallback. Listeners are therefore called on an io thread, not on the
 * thread that registered them.
 */
package com.seldaren.kratos.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.FileObserver;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ScreenshotObserver extends FileObserver {

    /**
     * FileObserver reports paths as names relative to the watched directory, and loadBitmap and
     * saveBitmap prefix them with this directory, so the observer must be constructed on this same
     * directory for those lookups to find the file.
     */
    public static final String SCREENSHOT_DIR =
            Environment.getExternalStorageDirectory() +
                    "/Pictures/Screenshots/";

    interface PathCallback {
        void onPathReady(String path);
    }

    public interface SavedPathListener {
        void onPathReady(String path);
    }

    private List<SavedPathListener> listeners;

    public ScreenshotObserver(String path, int mask) {
        super(path, mask);
        listeners = new ArrayList<>();
    }

    public ScreenshotObserver(String path) {
        super(path);
        listeners = new ArrayList<>();
    }

    @Override
    public void onEvent(int event, String path) {
        switch (event) {
            case FileObserver.CLOSE_WRITE:
                // CLOSE_WRITE fires only once the writer has closed the file, so decoding does not
                // start on a half-written image; an empty name is ignored.
                if (!TextUtils.isEmpty(path)) {
                    loadScreenshot(path, (int) (ScreenUtil.getScreenWidth() * 0.5f),
                            (int) (0.5f * ScreenUtil.getScreenHeight()),
                            ScreenshotPathCallback.create(this));
                }
                break;
            default:
                break;
        }
    }

    void notifyListeners(String path) {
        com.annimon.stream.Stream.of(listeners).forEach(ScreenshotListAction.create(path));
    }

    static void notifySavedPath(String path, SavedPathListener listener) {
        listener.onPathReady(path);
    }

    public void addListener(SavedPathListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(SavedPathListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    private void loadScreenshot(
            final String path,
            final int outWidth,
            final int outHeight,
            final PathCallback callback) {
        rx.Observable.from(ThreadUtils.fromCallable(ScreenshotLoadCallable.create(path,
                outWidth, outHeight)))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(ScreenshotSaveAction.create(path, callback), new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The file could not be decoded or read; it is skipped.
                    }
                });
    }

    static Bitmap loadBitmap(String path, int outWidth, int outHeight) throws
            Exception {
        return BitmapUtils
                .decodeBitmap(SCREENSHOT_DIR + path, outWidth,
                        outHeight);
    }

    /**
     * The original is deleted only after the copy has been written, and the callback receives the
     * path that FileUtils.saveBitmap returned.
     */
    static void saveBitmap(String path, PathCallback callback, Bitmap bitmap) {
        String newPath = FileUtils.saveBitmap(
                bitmap,
                FileUtils.getTempDir(),
                "temp" + System.currentTimeMillis() + ".jpg",
                50);
        FileUtils.deleteFile(SCREENSHOT_DIR + path);
        callback.onPathReady(newPath);
    }
}
