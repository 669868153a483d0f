/*
 * Turns GroupInfoPresenter.onExitConfirmed into a DialogInterface click listener, so a
 * confirmation dialog calls back into the presenter with the dialog and the clicked button index.
 */
package com.seldaren.kratos.presenter;

import android.content.DialogInterface;


/**
 * Forwards every click, whatever the button index, to onExitConfirmed. The presenter stays
 * referenced for as long as the dialog keeps this listener.
 */
final class ExitGroupConfirmListener implements DialogInterface.OnClickListener {
    private final GroupInfoPresenter presenter;

    private ExitGroupConfirmListener(GroupInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static DialogInterface.OnClickListener of(GroupInfoPresenter presenter) {
        return new ExitGroupConfirmListener(presenter);
    }

    private static DialogInterface.OnClickListener create(GroupInfoPresenter presenter) {
        return new ExitGroupConfirmListener(presenter);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Both arguments pass through unchanged, so onExitConfirmed alone decides what each button
        // means.
        this.presenter.onExitConfirmed(dialogInterface, i);
    }
}
