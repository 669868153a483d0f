package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.Map;

/**
 * A shared stateless instance. Failures go to the static ignoreFollowMap, so no list or index is
 * held here.
 */
final class MainTabFollowMapErrorCallback implements ApiResultCallback {
    private static final MainTabFollowMapErrorCallback INSTANCE = new MainTabFollowMapErrorCallback();

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }

    private MainTabFollowMapErrorCallback() {
    }

    @Override
    public void onResult(final DataClient.Code code, final String message, final Object data) {
        MainTabPageActivityPresenter.ignoreFollowMap(code, message, (Map) data);
    }
}
