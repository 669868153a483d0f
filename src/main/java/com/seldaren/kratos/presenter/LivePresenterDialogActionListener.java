package com.seldaren.kratos.presenter;

import android.content.DialogInterface;

final class LivePresenterDialogActionListener implements DialogInterface.OnClickListener {
    private final LiveActivityPresenter presenter;

    private LivePresenterDialogActionListener(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static DialogInterface.OnClickListener create(LiveActivityPresenter presenter) {
        return new LivePresenterDialogActionListener(presenter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Routes to onErrorRetryConfirmed; the button and choice listeners look the same but call
        // different presenter methods.
        this.presenter.onErrorRetryConfirmed(dialog, which);
    }
}
