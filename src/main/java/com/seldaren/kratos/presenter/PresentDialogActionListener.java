/*
 * Adapts the present dialog's timeout callback to the presenter. Each onTimeout goes straight to
 * finishLiveActivity, with no argument and no check.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.view.customview.customDialog.PresentDialog;


final class PresentDialogActionListener implements PresentDialog.TimeoutListener {
    /**
     * Set once in the constructor, so the timeout always acts on the presenter given to create,
     * even if the dialog outlives a later presenter.
     */
    private final LiveFragmentPresenter presenter;

    private PresentDialogActionListener(LiveFragmentPresenter liveFragmentPresenter) {
        this.presenter = liveFragmentPresenter;
    }

    public static PresentDialog.TimeoutListener create(LiveFragmentPresenter liveFragmentPresenter) {
        return new PresentDialogActionListener(liveFragmentPresenter);
    }

    private static PresentDialog.TimeoutListener newInstance(LiveFragmentPresenter liveFragmentPresenter) {
        return new PresentDialogActionListener(liveFragmentPresenter);
    }

    @Override
    public void onTimeout() {
        this.presenter.finishLiveActivity();
    }
}
