/*
 * Stateless result handler for ShareLiveResponse requests; the single eager instance from
 * getInstance forwards code, message and data to CustomShareDialogBuilder.ignoreShareLiveError. It
 * differs from ShareLiveResultCallback only in the static method it calls.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.ShareLiveResponse;

final class ShareLiveErrorCallback implements ApiResultCallback<ShareLiveResponse> {
    private final static ShareLiveErrorCallback instance = new ShareLiveErrorCallback();
    private ShareLiveErrorCallback(){}
    public static ApiResultCallback<ShareLiveResponse> getInstance() {
        return instance;
    }

    @Override
    public void onResult(DataClient.Code code, String message, ShareLiveResponse data) {
        CustomShareDialog.CustomShareDialogBuilder.ignoreShareLiveError(code, message, data);
    }
}
