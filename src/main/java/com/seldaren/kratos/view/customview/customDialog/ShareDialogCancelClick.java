/*
 * Click listener that sends each tap, with the clicked view and the stored dialog, to the share
 * builder's static onCancelClick.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class ShareDialogCancelClick implements View.OnClickListener {
    private final CustomShareDialog dialog;

    private ShareDialogCancelClick(CustomShareDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CustomShareDialog dialog) {
        return new ShareDialogCancelClick(dialog);
    }

    private static View.OnClickListener newInstance(CustomShareDialog dialog) {
        return new ShareDialogCancelClick(dialog);
    }

    @Override
    public void onClick(View v) {
        // The dispatch is static, so only the dialog needs to be held.
        CustomShareDialog.CustomShareDialogBuilder.onCancelClick(dialog, v);
    }
}
