/*
 * Success callback that hands a loaded LiveThemeBanner, together with the captured
 * LiveThemeService, to the static LiveThemeService.applyBanner. A result of another type throws
 * ClassCastException before applyBanner runs, and a null result is passed through.
 */
package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveThemeBanner;

final class ThemeBannerCallback implements com.seldaren.kratos.data.api.SuccessCallback {
    private final LiveThemeService service;

    private ThemeBannerCallback(LiveThemeService service) {
        this.service = service;
    }

    public static com.seldaren.kratos.data.api.SuccessCallback forService(LiveThemeService service) {
        return new ThemeBannerCallback(service);
    }

    private static com.seldaren.kratos.data.api.SuccessCallback newForService(LiveThemeService service) {
        return new ThemeBannerCallback(service);
    }

    @Override
    public void onSuccess(Object o) {
        LiveThemeService.applyBanner(service, (LiveThemeBanner) o);
    }
}
