/*
 * Forwards a dialog button click, with its dialog and button id, to
 * LiveActivityPresenter.onKickConfirmed, so the presenter decides what each button does.
 */
package com.seldaren.kratos.presenter;

import android.content.DialogInterface;

final class LivePresenterKickConfirmListener implements DialogInterface.OnClickListener {
    private final LiveActivityPresenter presenter;

    private LivePresenterKickConfirmListener(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call makes a new listener that holds the presenter for as long as the dialog keeps it.
     */
    public static DialogInterface.OnClickListener create(LiveActivityPresenter presenter) {
        return new LivePresenterKickConfirmListener(presenter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Routes to onKickConfirmed, not the freeze or error-retry handlers, so pick the listener
        // matching the intended handler.
        this.presenter.onKickConfirmed(dialog, which);
    }
}
