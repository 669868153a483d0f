/*
 * Success handler for a ShareLiveResponse request that remembers the builder, dialog and share
 * target in effect when the request was made. On success it calls the builder's instance method
 * onShareLiveResponse with those values and the response, which is why it keeps the builder. Each
 * create call yields a fresh instance, so targets from different requests don't mix.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.ShareLiveResponse;
import com.seldaren.kratos.util.ShareUtils;

final class ShareLiveCallback implements SuccessCallback<ShareLiveResponse> {
    private final CustomShareDialog.CustomShareDialogBuilder builder;
    private final CustomShareDialog dialog;
    private final ShareUtils.ShareTarget shareTarget;

    private ShareLiveCallback(CustomShareDialog.CustomShareDialogBuilder builder, CustomShareDialog dialog, ShareUtils.ShareTarget shareTarget) {
        this.builder = builder;
        this.dialog = dialog;
        this.shareTarget = shareTarget;
    }

    public static SuccessCallback<ShareLiveResponse> create(CustomShareDialog.CustomShareDialogBuilder builder, CustomShareDialog dialog, ShareUtils.ShareTarget shareTarget) {
        return new ShareLiveCallback(builder, dialog, shareTarget);
    }
    @Override
    public void onSuccess(ShareLiveResponse data) {
        builder.onShareLiveResponse(dialog, shareTarget, data);
    }
}
