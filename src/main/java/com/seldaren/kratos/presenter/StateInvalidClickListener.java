/*
 * Forwards a click on the invalid-user-state dialog's confirm button to the presenter's
 * onStateInvalidConfirmed, passing the dialog and the button index unchanged. That handler
 * dismisses the dialog and closes the page.
 */
package com.seldaren.kratos.presenter;

import android.content.DialogInterface;

final class StateInvalidClickListener implements DialogInterface.OnClickListener {

    private final UserDetailPresenter presenter;

    private StateInvalidClickListener(UserDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static DialogInterface.OnClickListener of(UserDetailPresenter presenter) {
        return new StateInvalidClickListener(presenter);
    }

    private static DialogInterface.OnClickListener create(UserDetailPresenter presenter) {
        return new StateInvalidClickListener(presenter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        presenter.onStateInvalidConfirmed(dialog, which);
    }
}
