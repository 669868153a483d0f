package com.seldaren.kratos.util;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

/**
 * The failure side of a live-share report: as in the QQ share listener of ShareUtils, a failed
 * report is ignored. It holds no state, so one shared instance is used.
 */
final class ShareLiveEventCallback implements ApiResultCallback {

    private static final ShareLiveEventCallback INSTANCE = new ShareLiveEventCallback();

    private ShareLiveEventCallback() {}

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object shareLiveResult) {
    }
}
