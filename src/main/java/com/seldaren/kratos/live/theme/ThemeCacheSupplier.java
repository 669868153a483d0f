package com.seldaren.kratos.live.theme;

final class ThemeCacheSupplier implements com.annimon.stream.function.Supplier {
    private static final ThemeCacheSupplier INSTANCE = new ThemeCacheSupplier();

    private ThemeCacheSupplier() {}

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        // Calls getCachedThemes on every get; this object caches nothing itself.
        return LiveThemeService.getCachedThemes();
    }
}
