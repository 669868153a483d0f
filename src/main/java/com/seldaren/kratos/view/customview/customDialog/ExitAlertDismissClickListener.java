package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Despite the name, clicks go to the builder's onOkClick, passing the captured dialog. Both
 * references live as long as this listener.
 */
final /* synthetic */ class ExitAlertDismissClickListener implements View.OnClickListener {
    private final UserExitAlertDialog.Builder builder;
    private final UserExitAlertDialog dialog;

    private ExitAlertDismissClickListener(UserExitAlertDialog.Builder builder, UserExitAlertDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(UserExitAlertDialog.Builder builder, UserExitAlertDialog dialog) {
        return new ExitAlertDismissClickListener(builder, dialog);
    }

    private static View.OnClickListener newInstance(UserExitAlertDialog.Builder builder, UserExitAlertDialog dialog) {
        return new ExitAlertDismissClickListener(builder, dialog);
    }

    @Override
    public void onClick(View view) {
        this.builder.onOkClick(this.dialog, view);
    }
}
