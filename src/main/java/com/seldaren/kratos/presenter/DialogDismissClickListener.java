/*
 * Each instance wraps one presenter, so a dialog button can be given an object that reports clicks
 * back to it. The dialog and the index come from the platform and reach the presenter untouched,
 * with no state kept between clicks.
 */
package com.seldaren.kratos.presenter;

import android.content.DialogInterface;


/**
 * Button handler that passes the click to onLeaveSeatAndQuitConfirmed.
 */
final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    /**
     * Final and set only by the constructor, so repeated clicks all reach the same presenter. The
     * listener also keeps that presenter reachable while the dialog holds the listener.
     */
    private final LiveFragmentPresenter presenter;

    private DialogDismissClickListener(LiveFragmentPresenter liveFragmentPresenter) {
        this.presenter = liveFragmentPresenter;
    }

    public static DialogInterface.OnClickListener create(LiveFragmentPresenter liveFragmentPresenter) {
        return new DialogDismissClickListener(liveFragmentPresenter);
    }

    private static DialogInterface.OnClickListener newInstance(LiveFragmentPresenter liveFragmentPresenter) {
        return new DialogDismissClickListener(liveFragmentPresenter);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.presenter.onLeaveSeatAndQuitConfirmed(dialogInterface, i);
    }
}
