/*
 * ThemeCallback bound to one LiveThemeService; when a theme becomes ready, onThemeReady forwards
 * the theme and the captured service to LiveThemeService.onThemeUpdated.
 */
package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;

final class ThemeUpdateCallback implements ThemeResourceCache.ThemeCallback {
   private final LiveThemeService themeService;

   private ThemeUpdateCallback(LiveThemeService themeService) {
      this.themeService = themeService;
   }

   public static ThemeResourceCache.ThemeCallback of(LiveThemeService themeService) {
      return new ThemeUpdateCallback(themeService);
   }

   @Override
   public void onThemeReady(LiveTheme theme) {
      LiveThemeService.onThemeUpdated(this.themeService, theme);
   }
}
