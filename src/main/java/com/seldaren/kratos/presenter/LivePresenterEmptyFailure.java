/*
 * Shared, stateless failure callback that forwards an API call's code, message and payload to the
 * static LiveActivityPresenter.onUpdatePrivateFailed.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

final class LivePresenterEmptyFailure implements ApiResultCallback {
    private static final LivePresenterEmptyFailure INSTANCE = new LivePresenterEmptyFailure();

    private LivePresenterEmptyFailure() {}

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object payload) {
        // Only null or a Void instance passes the cast; other payloads throw ClassCastException
        // before the presenter is reached.
        LiveActivityPresenter.onUpdatePrivateFailed(code, message, (Void) payload);
    }
}
