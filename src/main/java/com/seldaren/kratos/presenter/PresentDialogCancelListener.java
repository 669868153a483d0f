/*
 * Adapts the present dialog's reset callback to the presenter. Each onReset calls resetPageIndex,
 * with no argument and no state kept between calls.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.view.customview.customDialog.PresentDialog;


final class PresentDialogCancelListener implements PresentDialog.ResetListener {
    /**
     * Assigned once in the constructor. Every reset from the dialog using this listener goes to
     * this presenter only.
     */
    private final LiveFragmentPresenter presenter;

    private PresentDialogCancelListener(LiveFragmentPresenter liveFragmentPresenter) {
        this.presenter = liveFragmentPresenter;
    }

    public static PresentDialog.ResetListener create(LiveFragmentPresenter liveFragmentPresenter) {
        return new PresentDialogCancelListener(liveFragmentPresenter);
    }

    private static PresentDialog.ResetListener newInstance(LiveFragmentPresenter liveFragmentPresenter) {
        return new PresentDialogCancelListener(liveFragmentPresenter);
    }

    @Override
    public void onReset() {
        this.presenter.resetPageIndex();
    }
}
