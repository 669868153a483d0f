/*
 * Failure callback that hands an API result's code, message and payload to the static
 * LiveActivityPresenter.onCreatePrivateFailed; it keeps no state, so one instance is shared.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

final class LivePresenterBlankFailure implements ApiResultCallback {
    private static final LivePresenterBlankFailure INSTANCE = new LivePresenterBlankFailure();

    private LivePresenterBlankFailure() {}

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object payload) {
        // Only null or a Void passes this cast; any other payload throws ClassCastException.
        LiveActivityPresenter.onCreatePrivateFailed(code, message, (Void) payload);
    }
}
