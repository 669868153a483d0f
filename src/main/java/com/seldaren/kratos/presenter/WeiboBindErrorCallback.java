/*
 * Error callback for the Weibo bind request, passing the code, the message and the payload to
 * WeiboAuthCallback.onWeiboBindError. That method posts a failed result and finishes the activity
 * when a view exists.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.BaseResponse;

final class WeiboBindErrorCallback implements ApiResultCallback {

    private final PreBindPresenter.WeiboAuthCallback owner;

    private WeiboBindErrorCallback(PreBindPresenter.WeiboAuthCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(DataClient.Code code, String error, Object response) {
        // The payload is cast to BaseResponse; null passes through unchanged.
        owner.onWeiboBindError(code, error, (BaseResponse) response);
    }

    public static ApiResultCallback create(PreBindPresenter.WeiboAuthCallback owner) {
        return new WeiboBindErrorCallback(owner);
    }
}
