package com.seldaren.kratos.live.theme;

import java.io.File;

final class ThemeFileValidator implements com.a.a.a.h {
   private static final ThemeFileValidator INSTANCE = new ThemeFileValidator();

   private ThemeFileValidator() {
   }

   public static com.a.a.a.h getInstance() {
      return INSTANCE;
   }

   @Override
   public boolean test(Object file) {
      // Shared stateless instance that calls isValidThemeFile rather than the isThemeFile used by
      // ThemeFileFilter.
      return LiveThemeService.isValidThemeFile((File)file);
   }
}
