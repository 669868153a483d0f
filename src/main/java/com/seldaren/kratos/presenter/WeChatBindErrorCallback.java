/*
 * Error callback for the WeChat bind request, forwarding the code, the message and the payload to
 * PreBindPresenter.onWeChatBindError. That method posts a failed result and finishes the activity
 * if a view is attached.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.BaseResponse;

final class WeChatBindErrorCallback implements ApiResultCallback {

    private final PreBindPresenter presenter;

    private WeChatBindErrorCallback(PreBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(DataClient.Code code, String error, Object response) {
        // The payload is cast to BaseResponse; null passes through.
        presenter.onWeChatBindError(code, error, (BaseResponse) response);
    }

    public static ApiResultCallback create(PreBindPresenter presenter) {
        return new WeChatBindErrorCallback(presenter);
    }
}
