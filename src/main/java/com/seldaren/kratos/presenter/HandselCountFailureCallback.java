/*
 * Stateless singleton failure callback for the handsel-count request. It passes code, message and
 * data to the static HandselPresenter.onCountFailed, which ignores them, so the count already
 * shown stays on screen.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.HandselCount;

final class HandselCountFailureCallback implements ApiResultCallback<HandselCount> {
    private static final HandselCountFailureCallback INSTANCE = new HandselCountFailureCallback();

    private HandselCountFailureCallback() {
    }

    public static ApiResultCallback<HandselCount> get() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String msg, HandselCount data) {
        HandselPresenter.onCountFailed(code, msg, data);
    }
}
