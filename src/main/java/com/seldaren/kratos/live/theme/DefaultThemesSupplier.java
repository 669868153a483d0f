/*
 * Shared, stateless supplier that returns whatever LiveThemeService.getDefaultThemes gives on each
 * call; getInstance always hands out the one instance.
 */
package com.seldaren.kratos.live.theme;

final class DefaultThemesSupplier implements com.annimon.stream.function.Supplier {
   private static final DefaultThemesSupplier INSTANCE = new DefaultThemesSupplier();

   private DefaultThemesSupplier() {
   }

   public static com.annimon.stream.function.Supplier getInstance() {
      return INSTANCE;
   }

   @Override
   public Object get() {
      return LiveThemeService.getDefaultThemes();
   }
}
