package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Cancel-click listener. It keeps only the dialog, because its target is a static builder method
 * and needs no builder instance.
 */
final class ShareDialogCClick implements View.OnClickListener {
    private final CustomShareDialog dialog;

    private ShareDialogCClick(CustomShareDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CustomShareDialog dialog) {
        return new ShareDialogCClick(dialog);
    }

    private static View.OnClickListener newInstance(CustomShareDialog dialog) {
        return new ShareDialogCClick(dialog);
    }

    @Override
    public void onClick(View v) {
        CustomShareDialog.CustomShareDialogBuilder.onCancelClick(dialog, v);
    }
}
