/*
 * Routes a dialog click to the presenter's confirmCloseDrawGuess. It passes the dialog and the
 * index it received, and it does no checks of its own.
 */
package com.seldaren.kratos.presenter;

import android.content.DialogInterface;


final class DialogNeutralClickListener implements DialogInterface.OnClickListener {
    /**
     * Assigned once in the constructor. Every click on a dialog using this listener goes to this
     * presenter, and to no other.
     */
    private final LiveFragmentPresenter presenter;

    private DialogNeutralClickListener(LiveFragmentPresenter liveFragmentPresenter) {
        this.presenter = liveFragmentPresenter;
    }

    public static DialogInterface.OnClickListener create(LiveFragmentPresenter liveFragmentPresenter) {
        return new DialogNeutralClickListener(liveFragmentPresenter);
    }

    private static DialogInterface.OnClickListener newInstance(LiveFragmentPresenter liveFragmentPresenter) {
        return new DialogNeutralClickListener(liveFragmentPresenter);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.presenter.confirmCloseDrawGuess(dialogInterface, i);
    }
}
