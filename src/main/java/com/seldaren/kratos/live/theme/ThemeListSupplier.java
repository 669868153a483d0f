package com.seldaren.kratos.live.theme;

final class ThemeListSupplier implements com.a.a.a.i {
    private static final ThemeListSupplier INSTANCE = new ThemeListSupplier();

    private ThemeListSupplier() {}

    public static com.a.a.a.i getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        // Calls getThemeList on every get; nothing is cached here.
        return LiveThemeService.getThemeList();
    }
}
