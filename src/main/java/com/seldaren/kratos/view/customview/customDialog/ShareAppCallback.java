/*
 * Success handler for a ShareAppResponse request that remembers which dialog and share target
 * started it. On success it passes those two, with the response, to the static
 * CustomShareDialogBuilder.onShareAppResponse. Unlike ShareLiveCallback it holds no builder,
 * because that method takes none. Each create call makes a new instance.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.ShareAppResponse;
import com.seldaren.kratos.util.ShareUtils;

final class ShareAppCallback implements SuccessCallback<ShareAppResponse> {
    private final CustomShareDialog dialog;
    private final ShareUtils.ShareTarget shareTarget;

    private ShareAppCallback(CustomShareDialog dialog, ShareUtils.ShareTarget shareTarget) {
        this.dialog = dialog;
        this.shareTarget = shareTarget;
    }

    public static SuccessCallback<ShareAppResponse> create(CustomShareDialog dialog, ShareUtils.ShareTarget shareTarget) {
        return new ShareAppCallback(dialog, shareTarget);
    }

    @Override
    public void onSuccess(ShareAppResponse data) {
        CustomShareDialog.CustomShareDialogBuilder.onShareAppResponse(dialog, shareTarget, data);
    }
}
