package com.seldaren.kratos.presenter;

import android.content.DialogInterface;

/**
 * Cancel listener for the bet dialog that passes the cancelled dialog on to onBetDialogCancel.
 */
final class SeatCancelListener implements DialogInterface.OnCancelListener {
    private final LiveGamePresenter2 presenter;

    private SeatCancelListener(LiveGamePresenter2 presenter) {
        this.presenter = presenter;
    }

    public static DialogInterface.OnCancelListener create(LiveGamePresenter2 presenter) {
        return new SeatCancelListener(presenter);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.presenter.onBetDialogCancel(dialogInterface);
    }
}
