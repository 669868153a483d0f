/*
 * Sends a click on the exit alert's cancel button to the builder's onCancelClick, along with the
 * dialog and the clicked view. The builder and dialog are both captured at creation, so one
 * builder can handle clicks from the dialog it produced.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class ExitAlertCancelClickListener implements View.OnClickListener {
    private final UserExitAlertDialog.Builder builder;
    private final UserExitAlertDialog dialog;

    private ExitAlertCancelClickListener(UserExitAlertDialog.Builder builder, UserExitAlertDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    /**
     * Both arguments are stored as given; the dialog passed here is the one reported to the
     * builder on every click.
     */
    public static View.OnClickListener create(UserExitAlertDialog.Builder builder, UserExitAlertDialog dialog) {
        return new ExitAlertCancelClickListener(builder, dialog);
    }

    private static View.OnClickListener newInstance(UserExitAlertDialog.Builder builder, UserExitAlertDialog dialog) {
        return new ExitAlertCancelClickListener(builder, dialog);
    }

    @Override
    public void onClick(View view) {
        this.builder.onCancelClick(this.dialog, view);
    }
}
