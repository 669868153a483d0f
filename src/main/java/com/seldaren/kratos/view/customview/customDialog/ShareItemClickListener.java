/*
 * Click handler that calls onWechatClick on the builder, passing the dialog it was created with
 * and the clicked view. The builder and dialog are fixed at create, so one instance serves one
 * dialog.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class ShareItemClickListener implements View.OnClickListener {
    private final CustomShareDialog.CustomShareDialogBuilder builder;
    private final CustomShareDialog dialog;


    private ShareItemClickListener(CustomShareDialog.CustomShareDialogBuilder builder, CustomShareDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CustomShareDialog.CustomShareDialogBuilder builder, CustomShareDialog dialog) {
        return new ShareItemClickListener(builder, dialog);
    }

    @Override
    public void onClick(View v) {
        builder.onWechatClick(dialog, v);
    }
}
