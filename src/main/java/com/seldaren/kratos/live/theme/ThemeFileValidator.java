/*
 * Shared stream predicate that casts each element to File and leaves the validity decision to
 * LiveThemeService.isValidThemeFile.
 */
package com.seldaren.kratos.live.theme;

import java.io.File;

final class ThemeFileValidator implements com.annimon.stream.function.Predicate {
   private static final ThemeFileValidator INSTANCE = new ThemeFileValidator();

   private ThemeFileValidator() {
   }

   public static com.annimon.stream.function.Predicate getInstance() {
      return INSTANCE;
   }

   @Override
   public boolean test(Object file) {
      return LiveThemeService.isValidThemeFile((File)file);
   }
}
