package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Despite the name, every click goes to onDealOutClick on the captured dialog, not to any option
 * handler.
 */
final /* synthetic */ class StrongBoxOptionClickListener implements View.OnClickListener {
    private final UserAccessStrongBoxDialog dialog;

    private StrongBoxOptionClickListener(UserAccessStrongBoxDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(UserAccessStrongBoxDialog dialog) {
        return new StrongBoxOptionClickListener(dialog);
    }

    private static View.OnClickListener newInstance(UserAccessStrongBoxDialog dialog) {
        return new StrongBoxOptionClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onDealOutClick(view);
    }
}
