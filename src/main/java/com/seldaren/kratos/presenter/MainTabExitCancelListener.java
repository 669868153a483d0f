package com.seldaren.kratos.presenter;

import android.content.DialogInterface;

/**
 * Same shape as the confirm listener but routed to onExitCancelled. Attach each listener to its
 * matching button.
 */
final class MainTabExitCancelListener implements DialogInterface.OnClickListener {
    private final MainTabPageActivityPresenter presenter;

    private MainTabExitCancelListener(MainTabPageActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static DialogInterface.OnClickListener create(MainTabPageActivityPresenter presenter) {
        return new MainTabExitCancelListener(presenter);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        presenter.onExitCancelled(dialog, which);
    }
}
