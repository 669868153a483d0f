package com.seldaren.kratos.live.theme;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Task, bitmap and file are captured at creation; saveBitmap runs on whichever thread calls run,
 * not the creating one.
 */
final class ThemeBitmapSaveTask implements Runnable {
    private final LiveThemeService.LiveThemeTask task;
    private final Bitmap bitmap;
    private final File file;

    private ThemeBitmapSaveTask(LiveThemeService.LiveThemeTask task, Bitmap bitmap, File file) {
        this.task = task;
        this.bitmap = bitmap;
        this.file = file;
    }

    public static Runnable forTask(LiveThemeService.LiveThemeTask task, Bitmap bitmap, File file) {
        return new ThemeBitmapSaveTask(task, bitmap, file);
    }

    private static Runnable newForTask(LiveThemeService.LiveThemeTask task, Bitmap bitmap, File file) {
        return new ThemeBitmapSaveTask(task, bitmap, file);
    }

    @Override
    public void run() {
        LiveThemeService.saveBitmap(task, bitmap, file);
    }
}
