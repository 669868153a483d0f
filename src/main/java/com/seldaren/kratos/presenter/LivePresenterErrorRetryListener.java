/*
 * Forwards a dialog button click, with its dialog and button id, to
 * LiveActivityPresenter.onErrorRetryConfirmed, so the presenter decides what each button does.
 */
package com.seldaren.kratos.presenter;

import android.content.DialogInterface;

final class LivePresenterErrorRetryListener implements DialogInterface.OnClickListener {
    private final LiveActivityPresenter presenter;

    private LivePresenterErrorRetryListener(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call makes a new listener that holds the presenter for as long as the dialog keeps it.
     */
    public static DialogInterface.OnClickListener create(LiveActivityPresenter presenter) {
        return new LivePresenterErrorRetryListener(presenter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Routes to onErrorRetryConfirmed; the kick and freeze listeners look the same but call
        // different presenter methods.
        this.presenter.onErrorRetryConfirmed(dialog, which);
    }
}
