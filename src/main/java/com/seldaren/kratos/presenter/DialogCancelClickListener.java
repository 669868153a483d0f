/*
 * Routes a dialog click to the presenter's cancelCloseDrawGuess. It passes the dialog and the
 * index it received, and it decides nothing itself.
 */
package com.seldaren.kratos.presenter;

import android.content.DialogInterface;


final class DialogCancelClickListener implements DialogInterface.OnClickListener {
    /**
     * Assigned once in the constructor. Every click from the dialog this listener is attached to
     * goes to this one presenter.
     */
    private final LiveFragmentPresenter presenter;

    private DialogCancelClickListener(LiveFragmentPresenter liveFragmentPresenter) {
        this.presenter = liveFragmentPresenter;
    }

    public static DialogInterface.OnClickListener create(LiveFragmentPresenter liveFragmentPresenter) {
        return new DialogCancelClickListener(liveFragmentPresenter);
    }

    private static DialogInterface.OnClickListener newInstance(LiveFragmentPresenter liveFragmentPresenter) {
        return new DialogCancelClickListener(liveFragmentPresenter);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.presenter.cancelCloseDrawGuess(dialogInterface, i);
    }
}
