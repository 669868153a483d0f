package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;

/**
 * ThemeCallback that, once the theme files are prepared, passes the ready theme and the captured
 * service to LiveThemeService.applyTheme.
 */
final class ServiceThemeCallback implements ThemeResourceCache.ThemeCallback {
    private final LiveThemeService service;

    private ServiceThemeCallback(LiveThemeService service) {
        this.service = service;
    }

    public static ThemeResourceCache.ThemeCallback create(LiveThemeService service) {
        return new ServiceThemeCallback(service);
    }

    @Override
    public void onThemeReady(LiveTheme theme) {
        LiveThemeService.applyTheme(service, theme);
    }
}
