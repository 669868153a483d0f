/*
 * Forwards every dialog click it receives to the presenter's onErrorDialogConfirmed, passing the
 * dialog and the button index through unchanged. Instances are built through of, and each stays
 * bound to the one presenter given there.
 */
package com.seldaren.kratos.presenter;

import android.content.DialogInterface;

final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    private final UserDetailPresenter presenter;

    private ErrorDialogClickListener(UserDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static DialogInterface.OnClickListener of(UserDetailPresenter presenter) {
        return new ErrorDialogClickListener(presenter);
    }

    private static DialogInterface.OnClickListener create(UserDetailPresenter presenter) {
        return new ErrorDialogClickListener(presenter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        presenter.onErrorDialogConfirmed(dialog, which);
    }
}
