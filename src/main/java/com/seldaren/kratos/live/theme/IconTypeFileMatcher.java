package com.seldaren.kratos.live.theme;

import java.io.File;

final class IconTypeFileMatcher implements com.annimon.stream.function.Predicate {
   private final LiveThemeService.IconType iconType;

   private IconTypeFileMatcher(LiveThemeService.IconType iconType) {
      this.iconType = iconType;
   }

   public static com.annimon.stream.function.Predicate of(LiveThemeService.IconType iconType) {
      return new IconTypeFileMatcher(iconType);
   }

   @Override
   public boolean test(Object file) {
      // Same test as IconTypeFileFilter. Elements must be
      // Files.
      return LiveThemeService.isIconTypeFile(this.iconType, (File)file);
   }
}
