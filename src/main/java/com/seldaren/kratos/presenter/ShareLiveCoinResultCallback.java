/*
 * Result callback with no fields, shared through one instance. It passes the code, the message
 * string and the cast ShareLiveGetCoinResponse to the presenter's static handleCoinResult.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.socket.response.ShareLiveGetCoinResponse;


final class ShareLiveCoinResultCallback implements ApiResultCallback {
    private static final ShareLiveCoinResultCallback instance = new ShareLiveCoinResultCallback();

    private ShareLiveCoinResultCallback() {
    }

    public static ApiResultCallback instance() {
        return instance;
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object obj) {
        // There is no branching on the code here, so every result is handed over, and a response
        // of the wrong type throws ClassCastException.
        LiveFragmentPresenter.handleCoinResult(code, str, (ShareLiveGetCoinResponse) obj);
    }
}
