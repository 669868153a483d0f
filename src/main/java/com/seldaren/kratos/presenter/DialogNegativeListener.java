/*
 * Routes a dialog button click to LiveRoomPresenter.onDialogClick with the dialog and button index
 * untouched, so the presenter alone decides what the click does.
 */
package com.seldaren.kratos.presenter;

import android.content.DialogInterface;

final class DialogNegativeListener implements DialogInterface.OnClickListener {

    private final LiveRoomPresenter presenter;

    private DialogNegativeListener(LiveRoomPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call returns a fresh listener bound to the given presenter.
     */
    public static DialogInterface.OnClickListener create(LiveRoomPresenter presenter) {
        return new DialogNegativeListener(presenter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.presenter.onDialogClick(dialog, which);
    }
}
