package com.seldaren.kratos.presenter;

import android.content.DialogInterface;

/**
 * Android calls this on every dismissal, not only after button clicks, so onExitDialogDismissed
 * must cope with either path.
 */
final class MainTabExitDismissListener implements DialogInterface.OnDismissListener {
    private final MainTabPageActivityPresenter presenter;

    private MainTabExitDismissListener(MainTabPageActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static DialogInterface.OnDismissListener create(MainTabPageActivityPresenter presenter) {
        return new MainTabExitDismissListener(presenter);
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        presenter.onExitDialogDismissed(dialog);
    }
}
