package com.seldaren.kratos.live.theme;

final class DefaultThemesSupplier implements com.a.a.a.i {
   /**
    * Stateless singleton. get() delegates on every call, so no result is ever kept here.
    */
   private static final DefaultThemesSupplier INSTANCE = new DefaultThemesSupplier();

   private DefaultThemesSupplier() {
   }

   public static com.a.a.a.i getInstance() {
      return INSTANCE;
   }

   @Override
   public Object get() {
      return LiveThemeService.getDefaultThemes();
   }
}
