package com.seldaren.kratos.live.theme;

final class ThemeCacheSupplier implements com.a.a.a.i {
    private static final ThemeCacheSupplier INSTANCE = new ThemeCacheSupplier();

    private ThemeCacheSupplier() {}

    public static com.a.a.a.i getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        // Calls getThemeCache on every get; this object caches nothing itself.
        return LiveThemeService.getThemeCache();
    }
}
