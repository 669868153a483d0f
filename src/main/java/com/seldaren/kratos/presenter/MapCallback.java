/*
 * Success callback bound to a GroupsLoadListener. Each result is cast to Map and passed to the
 * listener's onMapLoaded.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.Map;

final class MapCallback implements SuccessCallback {
    private final PrivateLiveSettingPresenter.GroupsLoadListener listener;

    private MapCallback(PrivateLiveSettingPresenter.GroupsLoadListener listener) {
        this.listener = listener;
    }

    public static SuccessCallback of(PrivateLiveSettingPresenter.GroupsLoadListener listener) {
        return new MapCallback(listener);
    }

    private static SuccessCallback create(PrivateLiveSettingPresenter.GroupsLoadListener listener) {
        return new MapCallback(listener);
    }

    @Override
    public void onSuccess(Object obj) {
        // No extra context is captured here, unlike GroupsCallback, so only the map reaches the
        // listener. A non-Map result throws.
        this.listener.onMapLoaded((Map) obj);
    }
}
