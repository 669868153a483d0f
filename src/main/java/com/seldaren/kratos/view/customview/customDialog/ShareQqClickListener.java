/*
 * Click handler that forwards to the builder's onQqClick, passing the dialog captured at create
 * and the clicked view. The private constructor leaves create as the only way to make one.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class ShareQqClickListener implements View.OnClickListener {
    private final CustomShareDialog.CustomShareDialogBuilder builder;
    private final CustomShareDialog dialog;


    private ShareQqClickListener(CustomShareDialog.CustomShareDialogBuilder builder, CustomShareDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CustomShareDialog.CustomShareDialogBuilder builder, CustomShareDialog dialog) {
        return new ShareQqClickListener(builder, dialog);
    }

    @Override
    public void onClick(View v) {
        builder.onQqClick(dialog, v);
    }
}
