/*
 * Routes a dialog click to the presenter's cancelCloseGame. It passes the dialog and the index it
 * received, and it does no checks of its own.
 */
package com.seldaren.kratos.presenter;

import android.content.DialogInterface;


final class DialogNegativeClickListener implements DialogInterface.OnClickListener {
    /**
     * Assigned once in the constructor. Every click on a dialog using this listener goes to this
     * presenter, and to no other.
     */
    private final LiveFragmentPresenter presenter;

    private DialogNegativeClickListener(LiveFragmentPresenter liveFragmentPresenter) {
        this.presenter = liveFragmentPresenter;
    }

    public static DialogInterface.OnClickListener create(LiveFragmentPresenter liveFragmentPresenter) {
        return new DialogNegativeClickListener(liveFragmentPresenter);
    }

    private static DialogInterface.OnClickListener newInstance(LiveFragmentPresenter liveFragmentPresenter) {
        return new DialogNegativeClickListener(liveFragmentPresenter);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.presenter.cancelCloseGame(dialogInterface, i);
    }
}
