/*
 * Turns a view click into a call to the strong-box dialog's deal-in handler, passing the clicked
 * view along unchanged.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Routes a click to onDealInClick on the dialog given at creation. The listener keeps that dialog
 * reachable for as long as the view holds it.
 */
final class StrongBoxDealInClickListener implements View.OnClickListener {
    private final UserAccessStrongBoxDialog dialog;

    private StrongBoxDealInClickListener(UserAccessStrongBoxDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The constructor is private, so create is the way in from outside; every call makes a new
     * listener.
     */
    public static View.OnClickListener create(UserAccessStrongBoxDialog dialog) {
        return new StrongBoxDealInClickListener(dialog);
    }

    private static View.OnClickListener newInstance(UserAccessStrongBoxDialog dialog) {
        return new StrongBoxDealInClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        // A null dialog given to create fails only here, on the first click.
        this.dialog.onDealInClick(view);
    }
}
