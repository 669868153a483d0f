package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;

final class ThemeServiceFilter implements com.a.a.a.h {
    private final LiveThemeService service;

    private ThemeServiceFilter(LiveThemeService service) {
        this.service = service;
    }

    public static com.a.a.a.h forService(LiveThemeService service) {
        return new ThemeServiceFilter(service);
    }

    private static com.a.a.a.h newForService(LiveThemeService service) {
        return new ThemeServiceFilter(service);
    }

    @Override
    public boolean test(Object o) {
        // Every test checks against the one service captured at construction; a non-LiveTheme
        // argument throws ClassCastException.
        return LiveThemeService.isThemeOfService(service, (LiveTheme) o);
    }
}
