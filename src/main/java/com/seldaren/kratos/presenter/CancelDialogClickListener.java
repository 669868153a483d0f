/*
 * Binds a LiveFragmentPresenter to an Android dialog button. onClick passes the dialog and the
 * pressed button's which code unchanged to the presenter's cancelCloseGame, so the presenter alone
 * decides what the click does.
 */
package com.seldaren.kratos.presenter;

import android.content.DialogInterface;

final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Held for the listener's whole life, so the presenter stays reachable for as long as the
     * dialog keeps this listener.
     */
    private final LiveFragmentPresenter presenter;

    private CancelDialogClickListener(final LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static DialogInterface.OnClickListener create(final LiveFragmentPresenter presenter) {
        return new CancelDialogClickListener(presenter);
    }

    private static DialogInterface.OnClickListener newInstance(final LiveFragmentPresenter presenter) {
        return new CancelDialogClickListener(presenter);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        presenter.cancelCloseGame(dialog, which);
    }
}
