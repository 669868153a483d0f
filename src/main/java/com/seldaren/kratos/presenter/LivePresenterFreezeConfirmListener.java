/*
 * Forwards a dialog button click, with its dialog and button id, to
 * LiveActivityPresenter.onFreezeConfirmed, so the presenter decides what each button does.
 */
package com.seldaren.kratos.presenter;

import android.content.DialogInterface;

final class LivePresenterFreezeConfirmListener implements DialogInterface.OnClickListener {
    private final LiveActivityPresenter presenter;

    private LivePresenterFreezeConfirmListener(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call makes a new listener that holds the presenter for as long as the dialog keeps the
     * listener.
     */
    public static DialogInterface.OnClickListener create(LiveActivityPresenter presenter) {
        return new LivePresenterFreezeConfirmListener(presenter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Routes to onFreezeConfirmed; the other dialog listeners share this shape but call
        // different presenter methods, so they are not interchangeable.
        this.presenter.onFreezeConfirmed(dialog, which);
    }
}
