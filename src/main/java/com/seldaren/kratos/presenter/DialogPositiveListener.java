/*
 * Forwards a dialog button click to LiveRoomPresenter.onSealedDialogConfirm, handing over the
 * dialog and the clicked button index exactly as received.
 */
package com.seldaren.kratos.presenter;

import android.content.DialogInterface;

final class DialogPositiveListener implements DialogInterface.OnClickListener {

    private final LiveRoomPresenter presenter;

    private DialogPositiveListener(LiveRoomPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The private constructor leaves this factory as the only way to create one.
     */
    public static DialogInterface.OnClickListener create(LiveRoomPresenter presenter) {
        return new DialogPositiveListener(presenter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.presenter.onSealedDialogConfirm(dialog, which);
    }
}
