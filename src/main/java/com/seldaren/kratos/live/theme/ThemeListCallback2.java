package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;

import java.util.List;

final class ThemeListCallback2 implements ThemeResourceCache.BitmapsCallback {
   private final LiveThemeService themeService;

   private ThemeListCallback2(LiveThemeService themeService) {
      this.themeService = themeService;
   }

   public static ThemeResourceCache.BitmapsCallback of(LiveThemeService themeService) {
      return new ThemeListCallback2(themeService);
   }

   @Override
   public void onBitmapsLoaded(LiveTheme theme, List list) {
      // Forwards the theme and the list unchanged together with the captured service, since
      // onThemeBitmapsLoaded is static.
      LiveThemeService.onThemeBitmapsLoaded(this.themeService, theme, list);
   }
}
