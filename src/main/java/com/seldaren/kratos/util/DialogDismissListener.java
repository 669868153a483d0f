/*
 * Click listener, built only through create since the constructor is private, that hands its
 * stored AlertDialog and the clicked view to BroadcastUtil.dismissDialog.
 */
package com.seldaren.kratos.util;

import android.app.AlertDialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {

    private final AlertDialog dialog;

    private DialogDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(AlertDialog dialog) {
        return new DialogDismissListener(dialog);
    }

    @Override
    public void onClick(View v) {
        BroadcastUtil.dismissDialog(dialog, v);
    }
}
