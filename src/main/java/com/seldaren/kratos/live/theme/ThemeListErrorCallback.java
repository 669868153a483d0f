/*
 * Result callback for a theme-list request that forwards the DataClient code, the message and the
 * payload, cast to a raw List, to the static LiveThemeService.onThemeListError together with the
 * captured service. The cast runs first, so a payload that is not a List throws ClassCastException
 * before the handler is reached.
 */
package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

final class ThemeListErrorCallback implements com.seldaren.kratos.data.api.ApiResultCallback {
    private final LiveThemeService service;

    private ThemeListErrorCallback(LiveThemeService service) {
        this.service = service;
    }

    public static com.seldaren.kratos.data.api.ApiResultCallback forService(LiveThemeService service) {
        return new ThemeListErrorCallback(service);
    }

    private static com.seldaren.kratos.data.api.ApiResultCallback newForService(LiveThemeService service) {
        return new ThemeListErrorCallback(service);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object o) {
        LiveThemeService.onThemeListError(service, code, message, (List) o);
    }
}
