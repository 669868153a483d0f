/*
 * Adapts the ApiResultCallback interface to the static LiveGameListPresenter.onLiveGameListError.
 * It has no fields, so the single shared instance can be handed to every live game list request.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.GameData;

/**
 * Stateless error callback of the live game list request, shared as one instance. It forwards
 * code, message and the result cast to GameData to onLiveGameListError.
 */
final class LiveGameListErrorHandler implements ApiResultCallback {
    private static final LiveGameListErrorHandler instance = new LiveGameListErrorHandler();

    private LiveGameListErrorHandler() {
    }

    public static ApiResultCallback getInstance() {
        return instance;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object result) {
        // The cast passes null through, but a result of any type other than GameData throws
        // ClassCastException here.
        LiveGameListPresenter.onLiveGameListError(code, message, (GameData) result);
    }
}
