/*
 * Adapts Android's one-argument click callback to the Builder's onMuteClick(dialog, view), so one
 * Builder can tell which dialog a tap came from. The listener keeps no state beyond those two
 * fixed references.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Click listener that forwards a mute tap to the builder, together with the dialog it was created
 * for.
 */
final class UserDialogMuteClick implements View.OnClickListener {
    /**
     * Held strongly, so the Builder and the dialog stay reachable for as long as a view keeps this
     * listener.
     */
    private final CustomUserOperationDialog.Builder handler;
    private final CustomUserOperationDialog dialog;

    private UserDialogMuteClick(CustomUserOperationDialog.Builder handler, CustomUserOperationDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    /**
     * The only public way to build one, since the constructor is private; pass the dialog whose
     * view will own the listener.
     */
    public static View.OnClickListener create(CustomUserOperationDialog.Builder handler, CustomUserOperationDialog dialog) {
        return new UserDialogMuteClick(handler, dialog);
    }

    private static View.OnClickListener newInstance(CustomUserOperationDialog.Builder handler, CustomUserOperationDialog dialog) {
        return new UserDialogMuteClick(handler, dialog);
    }

    @Override
    public void onClick(View v) {
        // The dialog is fixed when the listener is created, so each dialog needs its own listener.
        handler.onMuteClick(dialog, v);
    }
}
