package com.seldaren.kratos.util;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.ShareLiveResult;

/**
 * Forwards a ShareLiveResult to ShareUtils$4.onLiveShareResult. A result of any other type fails
 * the cast.
 */
final class ShareLiveCallback implements SuccessCallback {

    private static final ShareLiveCallback INSTANCE = new ShareLiveCallback();

    private ShareLiveCallback() {}

    public static SuccessCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onSuccess(Object shareLiveResult) {
        ShareUtils$4.onLiveShareResult((ShareLiveResult) shareLiveResult);
    }
}
