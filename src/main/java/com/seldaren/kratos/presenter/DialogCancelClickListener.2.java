package com.seldaren.kratos.presenter;

import android.content.DialogInterface;

/**
 * Same shape as the confirm listener but routed to onExitCancelled. Attach each listener to its
 * matching button.
 */
final class DialogCancelClickListener implements DialogInterface.OnClickListener {
    private final MainTabPageActivityPresenter presenter;

    private DialogCancelClickListener(MainTabPageActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static DialogInterface.OnClickListener create(MainTabPageActivityPresenter presenter) {
        return new DialogCancelClickListener(presenter);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        presenter.onExitCancelled(dialog, which);
    }
}
