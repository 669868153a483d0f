package com.seldaren.kratos.presenter;

import android.content.DialogInterface;

/**
 * Implements OnCancelListener, so onBetDialogDismiss is called from onCancel with the cancelled
 * dialog.
 */
final class SeatDismissListener implements DialogInterface.OnCancelListener {
    private final LiveGamePresenter2 presenter;

    private SeatDismissListener(LiveGamePresenter2 presenter) {
        this.presenter = presenter;
    }

    public static DialogInterface.OnCancelListener create(LiveGamePresenter2 presenter) {
        return new SeatDismissListener(presenter);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.presenter.onBetDialogDismiss(dialogInterface);
    }
}
