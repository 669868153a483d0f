/*
 * Shared stateless Supplier whose get returns LiveThemeService.getThemeList. The list is read each
 * time get is called, not when the supplier is created.
 */
package com.seldaren.kratos.live.theme;

final class ThemeListSupplier implements com.annimon.stream.function.Supplier {
    private static final ThemeListSupplier INSTANCE = new ThemeListSupplier();

    private ThemeListSupplier() {}

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return LiveThemeService.getThemeList();
    }
}
