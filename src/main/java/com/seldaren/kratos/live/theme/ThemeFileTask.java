/*
 * Runnable that captures a file and a LiveThemeTask when created. Only when run does it hand both
 * to LiveThemeService.processThemeFile, on whichever thread runs it.
 */
package com.seldaren.kratos.live.theme;

import java.io.File;

final class ThemeFileTask implements Runnable {
   private final File file;
   private final LiveThemeService.LiveThemeTask callback;

   private ThemeFileTask(File file, LiveThemeService.LiveThemeTask callback) {
      this.file = file;
      this.callback = callback;
   }

   public static Runnable of(File file, LiveThemeService.LiveThemeTask callback) {
      return new ThemeFileTask(file, callback);
   }

   @Override
   public void run() {
      LiveThemeService.processThemeFile(this.file, this.callback);
   }
}
