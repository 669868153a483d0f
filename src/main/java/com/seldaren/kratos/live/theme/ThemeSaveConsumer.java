/*
 * Stream consumer bound to one LiveThemeService: each accepted element is cast to LiveTheme and
 * passed, with that captured service, to LiveThemeService.saveTheme.
 */
package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;

final class ThemeSaveConsumer implements com.annimon.stream.function.Consumer {
   private final LiveThemeService themeService;

   private ThemeSaveConsumer(LiveThemeService themeService) {
      this.themeService = themeService;
   }

   public static com.annimon.stream.function.Consumer of(LiveThemeService themeService) {
      return new ThemeSaveConsumer(themeService);
   }

   @Override
   public void accept(Object theme) {
      LiveThemeService.saveTheme(this.themeService, (LiveTheme)theme);
   }
}
