/*
 * Bridges a dialog button click to the LiveFragmentPresenter's onQuitConfirmed, passing the dialog
 * and button index through unchanged.
 */
package com.seldaren.kratos.presenter;

import android.content.DialogInterface;

final class DialogConfirmListener implements DialogInterface.OnClickListener {

    private final LiveFragmentPresenter presenter;

    private DialogConfirmListener(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The constructor is private, so this factory is the only way to build one; each instance
     * keeps its presenter for life.
     */
    public static DialogInterface.OnClickListener create(LiveFragmentPresenter presenter) {
        return new DialogConfirmListener(presenter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.presenter.onQuitConfirmed(dialog, which);
    }
}
