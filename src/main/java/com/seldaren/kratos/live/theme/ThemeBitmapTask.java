package com.seldaren.kratos.live.theme;

import android.graphics.Bitmap;

import java.io.File;

final class ThemeBitmapTask implements Runnable {
   private final LiveThemeService.LiveThemeTask callback;
   private final Bitmap bitmap;
   private final File file;

   private ThemeBitmapTask(LiveThemeService.LiveThemeTask callback, Bitmap bitmap, File file) {
      this.callback = callback;
      this.bitmap = bitmap;
      this.file = file;
   }

   public static Runnable of(LiveThemeService.LiveThemeTask callback, Bitmap bitmap, File file) {
      return new ThemeBitmapTask(callback, bitmap, file);
   }

   @Override
   public void run() {
      // The callback, bitmap and target file are captured at creation and reach saveBitmap only
      // when this task runs.
      LiveThemeService.saveBitmap(this.callback, this.bitmap, this.file);
   }
}
