/*
 * Success callback that passes a loaded result, cast to a raw List, to onCacheLoaded on the
 * captured service. A result that is not a List throws ClassCastException here, and the types of
 * the list's elements are not checked at this point.
 */
package com.seldaren.kratos.live.theme;

import java.util.List;

final class ThemeCacheCallback implements com.seldaren.kratos.data.api.SuccessCallback {
    private final LiveThemeService service;

    private ThemeCacheCallback(LiveThemeService service) {
        this.service = service;
    }

    public static com.seldaren.kratos.data.api.SuccessCallback forService(LiveThemeService service) {
        return new ThemeCacheCallback(service);
    }

    private static com.seldaren.kratos.data.api.SuccessCallback newForService(LiveThemeService service) {
        return new ThemeCacheCallback(service);
    }

    @Override
    public void onSuccess(Object o) {
        service.onCacheLoaded((List) o);
    }
}
