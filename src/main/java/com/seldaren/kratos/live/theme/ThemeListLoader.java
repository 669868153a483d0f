package com.seldaren.kratos.live.theme;

import java.util.List;

final class ThemeListLoader implements com.annimon.stream.function.Supplier {
   private final List themes;

   private ThemeListLoader(List themes) {
      this.themes = themes;
   }

   public static com.annimon.stream.function.Supplier of(List themes) {
      return new ThemeListLoader(themes);
   }

   @Override
   public Object get() {
      // Loading is lazy, so each call to get() runs processThemes again.
      // The list is held by reference and is processed only when get() runs, not at construction.
      return LiveThemeService.processThemes(this.themes);
   }
}
