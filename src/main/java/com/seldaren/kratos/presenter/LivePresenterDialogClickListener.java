/*
 * Routes a dialog button click to the presenter's onReplaceCancelled, passing the dialog and the
 * clicked button's which value unchanged; create builds one listener per presenter.
 */
package com.seldaren.kratos.presenter;

import android.content.DialogInterface;

final class LivePresenterDialogClickListener implements DialogInterface.OnClickListener {
    private final LiveActivityPresenter presenter;

    private LivePresenterDialogClickListener(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static DialogInterface.OnClickListener create(LiveActivityPresenter presenter) {
        return new LivePresenterDialogClickListener(presenter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.presenter.onReplaceCancelled(dialog, which);
    }
}
