/*
 * Success callback that passes a loaded theme result, cast to a raw List, to onThemesLoaded on the
 * captured LiveThemeService. A result that is not a List throws ClassCastException, and a null
 * result is passed on.
 */
package com.seldaren.kratos.live.theme;

import java.util.List;

final class ThemeListCallback implements com.seldaren.kratos.data.api.SuccessCallback {
    private final LiveThemeService service;

    private ThemeListCallback(LiveThemeService service) {
        this.service = service;
    }

    public static com.seldaren.kratos.data.api.SuccessCallback forService(LiveThemeService service) {
        return new ThemeListCallback(service);
    }

    private static com.seldaren.kratos.data.api.SuccessCallback newForService(LiveThemeService service) {
        return new ThemeListCallback(service);
    }

    @Override
    public void onSuccess(Object o) {
        service.onThemesLoaded((List) o);
    }
}
