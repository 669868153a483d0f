/*
 * Stream predicate for one icon type: of captures the type, and each test casts the element to
 * File and asks LiveThemeService.isIconTypeFile with that type.
 */
package com.seldaren.kratos.live.theme;

import java.io.File;

final class IconTypeFileFilter implements com.annimon.stream.function.Predicate {
   private final LiveThemeService.IconType iconType;

   private IconTypeFileFilter(LiveThemeService.IconType iconType) {
      this.iconType = iconType;
   }

   public static com.annimon.stream.function.Predicate of(LiveThemeService.IconType iconType) {
      return new IconTypeFileFilter(iconType);
   }

   @Override
   public boolean test(Object file) {
      return LiveThemeService.isIconTypeFile(this.iconType, (File)file);
   }
}
