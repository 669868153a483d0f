/*
 * Sends a click on the exit alert's confirm button to the builder's onSureClick, passing the
 * dialog captured at creation and the clicked view. It pairs with ExitAlertCancelClickListener,
 * which does the same for cancel.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class ExitAlertConfirmClickListener implements View.OnClickListener {
    private final UserExitAlertDialog.Builder builder;
    private final UserExitAlertDialog dialog;

    private ExitAlertConfirmClickListener(UserExitAlertDialog.Builder builder, UserExitAlertDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    /**
     * Returns a new listener per call, holding the builder and the dialog until it is released.
     */
    public static View.OnClickListener create(UserExitAlertDialog.Builder builder, UserExitAlertDialog dialog) {
        return new ExitAlertConfirmClickListener(builder, dialog);
    }

    private static View.OnClickListener newInstance(UserExitAlertDialog.Builder builder, UserExitAlertDialog dialog) {
        return new ExitAlertConfirmClickListener(builder, dialog);
    }

    @Override
    public void onClick(View view) {
        this.builder.onSureClick(this.dialog, view);
    }
}
