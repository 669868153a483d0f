/*
 * Single stateless failure callback that forwards an API call's code, message and Void-cast
 * payload to the static LiveActivityPresenter.onLiveStartFailed; getInstance returns the same
 * object every time.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

final class LivePresenterVoidFailure implements ApiResultCallback {
    private static final LivePresenterVoidFailure INSTANCE = new LivePresenterVoidFailure();

    private LivePresenterVoidFailure() {}

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object payload) {
        LiveActivityPresenter.onLiveStartFailed(code, message, (Void) payload);
    }
}
