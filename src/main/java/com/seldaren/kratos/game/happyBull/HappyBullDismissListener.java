/*
 * Adapts a dialog's dismiss callback to the presenter: each dismissal passes the dismissed dialog
 * to the stored presenter's onBetDialogDismiss, so any dialog that takes this listener reports its
 * closing there.
 */
package com.seldaren.kratos.game.happyBull;

import android.content.DialogInterface;

final class HappyBullDismissListener implements DialogInterface.OnDismissListener {
    private final HappyBullPresenter presenter;

    /**
     * The constructor is private, so instances come only from the static factories.
     */
    private HappyBullDismissListener(HappyBullPresenter happyBullPresenter) {
        this.presenter = happyBullPresenter;
    }

    public static DialogInterface.OnDismissListener create(HappyBullPresenter happyBullPresenter) {
        return new HappyBullDismissListener(happyBullPresenter);
    }

    private static DialogInterface.OnDismissListener createInstance(HappyBullPresenter happyBullPresenter) {
        return new HappyBullDismissListener(happyBullPresenter);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        presenter.onBetDialogDismiss(dialogInterface);
    }
}
