package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.ShareLiveResponse;

/**
 * Holds no state, so one shared instance is returned. Every result is passed on to the static
 * LiveActivity.onShareLiveResult.
 */
final /* synthetic */ class LiveActivityResultCallback implements ApiResultCallback {
    private static final LiveActivityResultCallback INSTANCE = new LiveActivityResultCallback();

    private LiveActivityResultCallback() {
    }

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object obj) {
        // The cast throws ClassCastException if obj is any other type; a null obj passes the cast
        // and reaches the handler as null.
        LiveActivity.onShareLiveResult(code, str, (ShareLiveResponse) obj);
    }
}
