/*
 * Adapts a dialog's cancel callback to the presenter: the listener made by create holds one
 * presenter and, each time the dialog is cancelled, hands the cancelled dialog to that presenter's
 * onBetFirstPrompt.
 */
package com.seldaren.kratos.game.happyBull;

import android.content.DialogInterface;

final class HappyBullCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Set once at construction; every cancel goes to this presenter.
     */
    private final HappyBullPresenter presenter;

    private HappyBullCancelListener(HappyBullPresenter happyBullPresenter) {
        this.presenter = happyBullPresenter;
    }

    public static DialogInterface.OnCancelListener create(HappyBullPresenter happyBullPresenter) {
        return new HappyBullCancelListener(happyBullPresenter);
    }

    private static DialogInterface.OnCancelListener createInstance(HappyBullPresenter happyBullPresenter) {
        return new HappyBullCancelListener(happyBullPresenter);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        presenter.onBetFirstPrompt(dialogInterface);
    }
}
