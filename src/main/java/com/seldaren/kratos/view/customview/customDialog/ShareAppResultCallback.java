/*
 * Result handler for ShareAppResponse requests that forwards code, message and response to
 * CustomShareDialogBuilder.ignoreShareAppFailure. It has no state, so one instance is created when
 * the class loads and getInstance always returns it.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.ShareAppResponse;

final class ShareAppResultCallback implements ApiResultCallback<ShareAppResponse> {
    private final static ShareAppResultCallback instance = new ShareAppResultCallback();
    private ShareAppResultCallback(){}
    public static ApiResultCallback<ShareAppResponse> getInstance() {
        return instance;
    }

    @Override
    public void onResult(DataClient.Code code, String message, ShareAppResponse response) {
        CustomShareDialog.CustomShareDialogBuilder.ignoreShareAppFailure(code, message, response);
    }
}
