package com.seldaren.kratos.live.theme;

import java.io.File;

final class IconTypeFileFilter implements com.a.a.a.h {
   private final LiveThemeService.IconType iconType;

   private IconTypeFileFilter(LiveThemeService.IconType iconType) {
      this.iconType = iconType;
   }

   public static com.a.a.a.h of(LiveThemeService.IconType iconType) {
      return new IconTypeFileFilter(iconType);
   }

   @Override
   public boolean test(Object file) {
      // Elements must be Files or the cast throws. The icon type is fixed when the filter is
      // built.
      return LiveThemeService.isIconTypeFile(this.iconType, (File)file);
   }
}
