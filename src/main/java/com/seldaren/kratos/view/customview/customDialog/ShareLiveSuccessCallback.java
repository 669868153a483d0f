/*
 * Stateless success handler for ShareLiveResponse that hands the response to
 * CustomShareDialogBuilder.ignoreShareLiveResponse. One instance is created at class load, and
 * getInstance returns it each time.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.ShareLiveResponse;

final class ShareLiveSuccessCallback implements SuccessCallback<ShareLiveResponse> {
    private final static ShareLiveSuccessCallback instance = new ShareLiveSuccessCallback();
    private ShareLiveSuccessCallback(){}
    public static SuccessCallback<ShareLiveResponse> getInstance() {
        return instance;
    }

    @Override
    public void onSuccess(ShareLiveResponse data) {
        CustomShareDialog.CustomShareDialogBuilder.ignoreShareLiveResponse(data);
    }
}
