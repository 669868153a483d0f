/*
 * Result callback for a banner request that forwards the DataClient code, the message and the
 * payload, cast to LiveThemeBanner, to LiveThemeService.onBannerError along with the captured
 * service. The cast runs before the call, so a payload of another type throws ClassCastException
 * and onBannerError never runs. A null payload is passed through.
 */
package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.LiveThemeBanner;

final class ThemeBannerErrorCallback implements com.seldaren.kratos.data.api.ApiResultCallback {
    private final LiveThemeService service;

    private ThemeBannerErrorCallback(LiveThemeService service) {
        this.service = service;
    }

    public static com.seldaren.kratos.data.api.ApiResultCallback forService(LiveThemeService service) {
        return new ThemeBannerErrorCallback(service);
    }

    private static com.seldaren.kratos.data.api.ApiResultCallback newForService(LiveThemeService service) {
        return new ThemeBannerErrorCallback(service);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object o) {
        LiveThemeService.onBannerError(service, code, message, (LiveThemeBanner) o);
    }
}
