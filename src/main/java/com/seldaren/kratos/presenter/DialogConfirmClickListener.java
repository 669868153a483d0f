/*
 * Connects a dialog button to the main tab presenter: every click, whatever button index arrives
 * in which, is passed with the dialog to onExitConfirmed, so that method must check which itself
 * if several buttons share this listener.
 */
package com.seldaren.kratos.presenter;

import android.content.DialogInterface;

final class DialogConfirmClickListener implements DialogInterface.OnClickListener {
    private final MainTabPageActivityPresenter presenter;

    private DialogConfirmClickListener(MainTabPageActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static DialogInterface.OnClickListener create(MainTabPageActivityPresenter presenter) {
        return new DialogConfirmClickListener(presenter);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        presenter.onExitConfirmed(dialog, which);
    }
}
