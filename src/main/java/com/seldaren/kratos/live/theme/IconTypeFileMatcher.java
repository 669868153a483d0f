package com.seldaren.kratos.live.theme;

import java.io.File;

final class IconTypeFileMatcher implements com.a.a.a.h {
   private final LiveThemeService.IconType iconType;

   private IconTypeFileMatcher(LiveThemeService.IconType iconType) {
      this.iconType = iconType;
   }

   public static com.a.a.a.h of(LiveThemeService.IconType iconType) {
      return new IconTypeFileMatcher(iconType);
   }

   @Override
   public boolean test(Object file) {
      // Calls matchesIconType, not the isIconTypeFile used by IconTypeFileFilter. Elements must be
      // Files.
      return LiveThemeService.matchesIconType(this.iconType, (File)file);
   }
}
