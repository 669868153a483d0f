/*
 * Click listener that forwards each tap to the share builder's onWeiboClick, passing the stored
 * dialog and the clicked view. The builder and dialog are fixed when create is called.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class ShareDialogWeiboClick implements View.OnClickListener {
    private final CustomShareDialog.CustomShareDialogBuilder handler;
    private final CustomShareDialog dialog;

    private ShareDialogWeiboClick(CustomShareDialog.CustomShareDialogBuilder handler, CustomShareDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CustomShareDialog.CustomShareDialogBuilder handler, CustomShareDialog dialog) {
        return new ShareDialogWeiboClick(handler, dialog);
    }

    private static View.OnClickListener newInstance(CustomShareDialog.CustomShareDialogBuilder handler, CustomShareDialog dialog) {
        return new ShareDialogWeiboClick(handler, dialog);
    }

    @Override
    public void onClick(View v) {
        // Dispatch goes to the builder instance captured at creation, not to a static method, so
        // that builder's own state is used.
        handler.onWeiboClick(dialog, v);
    }
}
