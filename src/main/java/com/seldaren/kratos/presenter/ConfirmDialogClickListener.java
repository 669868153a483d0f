/*
 * Binds a LiveFragmentPresenter to an Android dialog button. onClick forwards the dialog and the
 * pressed button's which value unchanged to onQuitConfirmed, so all decisions about that button
 * are made in the presenter.
 */
package com.seldaren.kratos.presenter;

import android.content.DialogInterface;

final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    private final LiveFragmentPresenter presenter;

    private ConfirmDialogClickListener(final LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static DialogInterface.OnClickListener create(final LiveFragmentPresenter presenter) {
        return new ConfirmDialogClickListener(presenter);
    }

    private static DialogInterface.OnClickListener newInstance(final LiveFragmentPresenter presenter) {
        return new ConfirmDialogClickListener(presenter);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Nothing is dismissed or checked here; any handling of the dialog happens inside
        // onQuitConfirmed.
        presenter.onQuitConfirmed(dialog, which);
    }
}
