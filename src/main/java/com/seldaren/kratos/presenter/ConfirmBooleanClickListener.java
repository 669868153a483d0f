/*
 * Dialog button handler that fixes a presenter and a boolean when create is called. On each click
 * it calls onLeaveDialogPositive with that boolean first, then the dialog and the index the
 * platform passed in.
 */
package com.seldaren.kratos.presenter;

import android.content.DialogInterface;


final class ConfirmBooleanClickListener implements DialogInterface.OnClickListener {
    private final LiveFragmentPresenter presenter;
    /**
     * Fixed at creation and sent unchanged on every click. Showing the dialog for the other case
     * means building a second listener with the other value.
     */
    private final boolean flag;

    private ConfirmBooleanClickListener(LiveFragmentPresenter liveFragmentPresenter, boolean z) {
        this.presenter = liveFragmentPresenter;
        this.flag = z;
    }

    public static DialogInterface.OnClickListener create(LiveFragmentPresenter liveFragmentPresenter, boolean z) {
        return new ConfirmBooleanClickListener(liveFragmentPresenter, z);
    }

    private static DialogInterface.OnClickListener newInstance(LiveFragmentPresenter liveFragmentPresenter, boolean z) {
        return new ConfirmBooleanClickListener(liveFragmentPresenter, z);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.presenter.onLeaveDialogPositive(this.flag, dialogInterface, i);
    }
}
