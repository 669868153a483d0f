package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.Map;

/**
 * A shared stateless instance. Failures go to the static ignoreFollowMap, so no list or index is
 * held here.
 */
final class MapErrorCallback implements ApiResultCallback {
    private static final MapErrorCallback INSTANCE = new MapErrorCallback();

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }

    private MapErrorCallback() {
    }

    @Override
    public void onResult(final DataClient.Code code, final String message, final Object data) {
        MainTabPageActivityPresenter.ignoreFollowMap(code, message, (Map) data);
    }
}
