package com.seldaren.kratos.live.theme;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Task, bitmap and file are captured at creation; saveBitmap runs on whichever thread calls run,
 * not the creating one.
 */
final class ThemeBitmapTask implements Runnable {
   private final LiveThemeService.LiveThemeTask task;
   private final Bitmap bitmap;
   private final File file;

   private ThemeBitmapTask(LiveThemeService.LiveThemeTask task, Bitmap bitmap, File file) {
      this.task = task;
      this.bitmap = bitmap;
      this.file = file;
   }

   public static Runnable of(LiveThemeService.LiveThemeTask task, Bitmap bitmap, File file) {
      return new ThemeBitmapTask(task, bitmap, file);
   }

   @Override
   public void run() {
      // The task, bitmap and target file are captured at creation and reach saveBitmap only
      // when this task runs.
      LiveThemeService.saveBitmap(this.task, this.bitmap, this.file);
   }
}
