/*
 * Forwards a view click to onCloseClick of the CustomShareDialog passed to create; the constructor
 * is private, so create is the only factory.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class ShareDialogCloseListener implements View.OnClickListener {
    private final CustomShareDialog dialog;


    private ShareDialogCloseListener(CustomShareDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CustomShareDialog dialog) {
        return new ShareDialogCloseListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.onCloseClick(v);
    }
}
