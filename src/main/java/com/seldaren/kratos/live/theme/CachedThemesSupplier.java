/*
 * Shared, stateless supplier that returns whatever LiveThemeService.getCachedThemes gives on each
 * call; getInstance always hands out the one instance.
 */
package com.seldaren.kratos.live.theme;

final class CachedThemesSupplier implements com.annimon.stream.function.Supplier {
   private static final CachedThemesSupplier INSTANCE = new CachedThemesSupplier();

   private CachedThemesSupplier() {
   }

   public static com.annimon.stream.function.Supplier getInstance() {
      return INSTANCE;
   }

   @Override
   public Object get() {
      return LiveThemeService.getCachedThemes();
   }
}
