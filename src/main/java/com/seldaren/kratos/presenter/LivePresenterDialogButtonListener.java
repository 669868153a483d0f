package com.seldaren.kratos.presenter;

import android.content.DialogInterface;

final class LivePresenterDialogButtonListener implements DialogInterface.OnClickListener {
    private final LiveActivityPresenter presenter;

    private LivePresenterDialogButtonListener(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static DialogInterface.OnClickListener create(LiveActivityPresenter presenter) {
        return new LivePresenterDialogButtonListener(presenter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Routes to onKickConfirmed, not the choice or action handlers, so pick the listener
        // matching the intended handler.
        this.presenter.onKickConfirmed(dialog, which);
    }
}
