/*
 * Shared stream predicate that casts each element to File and leaves the keep-or-drop choice to
 * LiveThemeService.isThemeFile.
 */
package com.seldaren.kratos.live.theme;

import java.io.File;

final class ThemeFileFilter implements com.annimon.stream.function.Predicate {
   private static final ThemeFileFilter INSTANCE = new ThemeFileFilter();

   private ThemeFileFilter() {
   }

   public static com.annimon.stream.function.Predicate getInstance() {
      return INSTANCE;
   }

   @Override
   public boolean test(Object file) {
      return LiveThemeService.isThemeFile((File)file);
   }
}
