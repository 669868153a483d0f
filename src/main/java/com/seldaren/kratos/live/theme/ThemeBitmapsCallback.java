/*
 * Adapts ThemeResourceCache's bitmap callback to LiveThemeService: of binds one service instance,
 * and each finished load is forwarded with that service to the static onThemeBitmapsLoaded.
 */
package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;

import java.util.List;

final class ThemeBitmapsCallback implements ThemeResourceCache.BitmapsCallback {
   private final LiveThemeService themeService;

   private ThemeBitmapsCallback(LiveThemeService themeService) {
      this.themeService = themeService;
   }

   /**
    * Each call builds a new instance; nothing is cached between services.
    */
   public static ThemeResourceCache.BitmapsCallback of(LiveThemeService themeService) {
      return new ThemeBitmapsCallback(themeService);
   }

   @Override
   public void onBitmapsLoaded(LiveTheme theme, List list) {
      // Forwards the theme and the list unchanged together with the captured service, since
      // onThemeBitmapsLoaded is static.
      LiveThemeService.onThemeBitmapsLoaded(this.themeService, theme, list);
   }
}
