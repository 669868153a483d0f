package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;

/**
 * The argument is cast to LiveTheme, so testing any other type throws ClassCastException.
 */
final class ThemeIdFilter3 implements com.annimon.stream.function.Predicate {
   private final int themeId;

   private ThemeIdFilter3(int themeId) {
      this.themeId = themeId;
   }

   public static com.annimon.stream.function.Predicate of(int themeId) {
      return new ThemeIdFilter3(themeId);
   }

   @Override
   public boolean test(Object theme) {
      return LiveThemeService.matchesThemeId(this.themeId, (LiveTheme)theme);
   }
}
