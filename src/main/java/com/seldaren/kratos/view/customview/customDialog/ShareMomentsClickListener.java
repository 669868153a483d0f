/*
 * Click handler that calls onMomentsClick on the builder with the dialog captured at create and
 * the clicked view. The builder and dialog are final, so one instance belongs to one dialog.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class ShareMomentsClickListener implements View.OnClickListener {
    private final CustomShareDialog.CustomShareDialogBuilder builder;
    private final CustomShareDialog dialog;


    private ShareMomentsClickListener(CustomShareDialog.CustomShareDialogBuilder builder, CustomShareDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CustomShareDialog.CustomShareDialogBuilder builder, CustomShareDialog dialog) {
        return new ShareMomentsClickListener(builder, dialog);
    }

    @Override
    public void onClick(View v) {
        builder.onMomentsClick(dialog, v);
    }
}
