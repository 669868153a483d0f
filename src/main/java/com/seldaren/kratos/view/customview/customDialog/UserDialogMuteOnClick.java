/*
 * Bridges a view's click to the Builder's onMuteOnClick(dialog, view), fixing at creation which
 * dialog every later tap is reported for. Nothing else is stored or changed.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Click listener that forwards a mute-on tap to the builder, together with the dialog it was
 * created for.
 */
final class UserDialogMuteOnClick implements View.OnClickListener {
    /**
     * Both references are strong, so they live as long as the view that holds this listener.
     */
    private final CustomUserOperationDialog.Builder handler;
    private final CustomUserOperationDialog dialog;

    private UserDialogMuteOnClick(CustomUserOperationDialog.Builder handler, CustomUserOperationDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    /**
     * Public entry point in place of the private constructor; each call returns a new listener, so
     * listeners are never shared between dialogs.
     */
    public static View.OnClickListener create(CustomUserOperationDialog.Builder handler, CustomUserOperationDialog dialog) {
        return new UserDialogMuteOnClick(handler, dialog);
    }

    private static View.OnClickListener newInstance(CustomUserOperationDialog.Builder handler, CustomUserOperationDialog dialog) {
        return new UserDialogMuteOnClick(handler, dialog);
    }

    @Override
    public void onClick(View v) {
        // The dialog is fixed when the listener is created, so each dialog needs its own listener.
        handler.onMuteOnClick(dialog, v);
    }
}
