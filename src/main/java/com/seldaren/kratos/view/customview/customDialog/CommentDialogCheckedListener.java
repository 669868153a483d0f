/*
 * Relays a compound button's checked-state change to the comment dialog's onDanmakuCheckedChanged.
 * It passes both the button and its state, so one handler can serve any button it is attached to.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.widget.CompoundButton;

final class CommentDialogCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final CommentDialog dialog;

    private CommentDialogCheckedListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    public static CompoundButton.OnCheckedChangeListener create(CommentDialog dialog) {
        return new CommentDialogCheckedListener(dialog);
    }

    private static CompoundButton.OnCheckedChangeListener newInstance(CommentDialog dialog) {
        return new CommentDialogCheckedListener(dialog);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Android reports isChecked as the state after the change, so the dialog receives the new
        // value rather than the old one.
        this.dialog.onDanmakuCheckedChanged(compoundButton, isChecked);
    }
}
