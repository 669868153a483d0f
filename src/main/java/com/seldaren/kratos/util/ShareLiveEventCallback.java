package com.seldaren.kratos.util;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.ShareLiveResult;

/**
 * Forwards the code, message and result to ShareUtils$4.onLiveShareResult. It holds no state, so
 * one shared instance is used.
 */
final class ShareLiveEventCallback implements ApiResultCallback {

    private static final ShareLiveEventCallback INSTANCE = new ShareLiveEventCallback();

    private ShareLiveEventCallback() {}

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object shareLiveResult) {
        // A non-null result that is not a ShareLiveResult throws ClassCastException.
        ShareUtils$4.onLiveShareResult(code, message, (ShareLiveResult) shareLiveResult);
    }
}
