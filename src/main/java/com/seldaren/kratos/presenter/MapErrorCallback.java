/*
 * Shared error callback that forwards the code, the message and the Map payload to the static
 * GroupsLoadListener.onMapFailed. It needs no listener instance, so one object serves every
 * request.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.Map;

final class MapErrorCallback implements ApiResultCallback {
    private static final MapErrorCallback instance;

    static {
        instance = new MapErrorCallback();
    }

    private MapErrorCallback() {
    }

    public static ApiResultCallback getInstance() {
        return instance;
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object obj) {
        // A non-Map payload throws on the cast, while null passes through.
        PrivateLiveSettingPresenter.GroupsLoadListener.onMapFailed(code, str, (Map) obj);
    }
}
