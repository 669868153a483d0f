/*
 * Routes a dialog click to the presenter's confirmCloseGame. It passes the dialog and the index it
 * received, and it does no checks of its own.
 */
package com.seldaren.kratos.presenter;

import android.content.DialogInterface;


final class DialogPositiveClickListener implements DialogInterface.OnClickListener {
    /**
     * Assigned once in the constructor. Every click on a dialog using this listener goes to this
     * presenter, and to no other.
     */
    private final LiveFragmentPresenter presenter;

    private DialogPositiveClickListener(LiveFragmentPresenter liveFragmentPresenter) {
        this.presenter = liveFragmentPresenter;
    }

    public static DialogInterface.OnClickListener create(LiveFragmentPresenter liveFragmentPresenter) {
        return new DialogPositiveClickListener(liveFragmentPresenter);
    }

    private static DialogInterface.OnClickListener newInstance(LiveFragmentPresenter liveFragmentPresenter) {
        return new DialogPositiveClickListener(liveFragmentPresenter);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.presenter.confirmCloseGame(dialogInterface, i);
    }
}
