/*
 * Links the OK control of a user exit alert back to the Builder that made it, so the Builder's
 * handler learns which dialog was confirmed.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Clicks go to the builder's onOkClick, passing the captured dialog. Both
 * references live as long as this listener.
 */
final class ExitAlertOkClickListener implements View.OnClickListener {
    /**
     * Both fields are assigned once and never change, so a listener always reports the pair it was
     * created with.
     */
    private final UserExitAlertDialog.Builder builder;
    private final UserExitAlertDialog dialog;

    private ExitAlertOkClickListener(UserExitAlertDialog.Builder builder, UserExitAlertDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(UserExitAlertDialog.Builder builder, UserExitAlertDialog dialog) {
        return new ExitAlertOkClickListener(builder, dialog);
    }

    private static View.OnClickListener newInstance(UserExitAlertDialog.Builder builder, UserExitAlertDialog dialog) {
        return new ExitAlertOkClickListener(builder, dialog);
    }

    @Override
    public void onClick(View view) {
        // The dialog goes first and the clicked view second, in the order onOkClick declares.
        this.builder.onOkClick(this.dialog, view);
    }
}
