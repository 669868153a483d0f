package com.seldaren.kratos.util;

import android.app.AlertDialog;
import android.view.View;

/**
 * A click only passes the dialog and the clicked view to BroadcastUtil.postShareEvent.
 */
final class DialogDismissListener2 implements View.OnClickListener {
    private final AlertDialog dialog;

    private DialogDismissListener2(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(AlertDialog dialog) {
        return new DialogDismissListener2(dialog);
    }

    private static View.OnClickListener createInternal(AlertDialog dialog) {
        return new DialogDismissListener2(dialog);
    }

    @Override
    public void onClick(View view) {
        BroadcastUtil.postShareEvent(dialog, view);
    }
}
