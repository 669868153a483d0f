/*
 * Shared stateless Supplier that reads LiveThemeService.getThemeState afresh on each get call
 * instead of holding on to an earlier value.
 */
package com.seldaren.kratos.live.theme;

final class ThemeStateSupplier implements com.annimon.stream.function.Supplier {
    private static final ThemeStateSupplier INSTANCE = new ThemeStateSupplier();

    private ThemeStateSupplier() {}

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return LiveThemeService.getThemeState();
    }
}
