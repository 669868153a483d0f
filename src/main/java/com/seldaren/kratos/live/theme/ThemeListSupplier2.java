package com.seldaren.kratos.live.theme;

import java.util.List;

final class ThemeListSupplier2 implements com.annimon.stream.function.Supplier {
   private final List themes;

   private ThemeListSupplier2(List themes) {
      this.themes = themes;
   }

   public static com.annimon.stream.function.Supplier of(List themes) {
      return new ThemeListSupplier2(themes);
   }

   @Override
   public Object get() {
      // The list is held by reference and is processed only when get() runs, not at construction.
      return LiveThemeService.processThemes(this.themes);
   }
}
