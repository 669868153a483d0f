package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;

/**
 * ThemeCallback that, once the theme files are prepared, passes the ready theme and the captured
 * service to LiveThemeService.applyTheme.
 */
final class ThemeApplyCallback implements ThemeResourceCache.ThemeCallback {
   private final LiveThemeService themeService;

   private ThemeApplyCallback(LiveThemeService themeService) {
      this.themeService = themeService;
   }

   public static ThemeResourceCache.ThemeCallback of(LiveThemeService themeService) {
      return new ThemeApplyCallback(themeService);
   }

   @Override
   public void onThemeReady(LiveTheme theme) {
      // Routes to applyTheme, while ThemeUpdateCallback routes the same onThemeReady signal to
      // onThemeUpdated.
      LiveThemeService.applyTheme(this.themeService, theme);
   }
}
