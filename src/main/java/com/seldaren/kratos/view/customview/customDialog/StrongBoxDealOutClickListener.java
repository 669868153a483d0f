/*
 * Turns a view click on the deal-out control into a call to
 * UserAccessStrongBoxDialog.onDealOutClick, with the clicked view passed along.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Every click goes to onDealOutClick on the captured dialog.
 */
final class StrongBoxDealOutClickListener implements View.OnClickListener {
    private final UserAccessStrongBoxDialog dialog;

    private StrongBoxDealOutClickListener(UserAccessStrongBoxDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The constructor is private, so create is the entry point, and each call gives a new listener
     * bound to its own dialog.
     */
    public static View.OnClickListener create(UserAccessStrongBoxDialog dialog) {
        return new StrongBoxDealOutClickListener(dialog);
    }

    private static View.OnClickListener newInstance(UserAccessStrongBoxDialog dialog) {
        return new StrongBoxDealOutClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onDealOutClick(view);
    }
}
