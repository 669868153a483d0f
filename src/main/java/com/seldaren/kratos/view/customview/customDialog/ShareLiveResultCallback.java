/*
 * Stateless result handler for ShareLiveResponse requests that passes code, message and data to
 * CustomShareDialogBuilder.ignoreShareLiveFailure. Its one instance is built when the class loads
 * and is shared by every getInstance call.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.ShareLiveResponse;

final class ShareLiveResultCallback implements ApiResultCallback<ShareLiveResponse> {
    private final static ShareLiveResultCallback instance = new ShareLiveResultCallback();

    private ShareLiveResultCallback(){}

    public static ApiResultCallback<ShareLiveResponse> getInstance() {
        return instance;
    }

    @Override
    public void onResult(DataClient.Code code, String message, ShareLiveResponse data) {
        CustomShareDialog.CustomShareDialogBuilder.ignoreShareLiveFailure(code, message, data);
    }
}
