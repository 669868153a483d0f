/*
 * Wraps an AlertDialog in a click listener that, on each click, passes the dialog and the clicked
 * view to BroadcastUtil.postShareEvent; instances come from the static factory methods.
 */
package com.seldaren.kratos.util;

import android.app.AlertDialog;
import android.view.View;

final class DialogShareListener implements View.OnClickListener {
    private final AlertDialog dialog;

    private DialogShareListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(AlertDialog dialog) {
        return new DialogShareListener(dialog);
    }

    private static View.OnClickListener createInternal(AlertDialog dialog) {
        return new DialogShareListener(dialog);
    }

    @Override
    public void onClick(View view) {
        BroadcastUtil.postShareEvent(dialog, view);
    }
}
