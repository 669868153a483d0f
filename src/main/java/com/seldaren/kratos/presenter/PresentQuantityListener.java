/*
 * Bridges the present dialog's repeat-complete callback to the presenter. The two ints it reports
 * go to updateLiveRoomParams in the same order.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.view.customview.customDialog.PresentDialog;


final class PresentQuantityListener implements PresentDialog.RepeatCompleteListener {
    private final LiveFragmentPresenter presenter;

    private PresentQuantityListener(LiveFragmentPresenter liveFragmentPresenter) {
        this.presenter = liveFragmentPresenter;
    }

    public static PresentDialog.RepeatCompleteListener create(LiveFragmentPresenter liveFragmentPresenter) {
        return new PresentQuantityListener(liveFragmentPresenter);
    }

    private static PresentDialog.RepeatCompleteListener newInstance(LiveFragmentPresenter liveFragmentPresenter) {
        return new PresentQuantityListener(liveFragmentPresenter);
    }

    @Override
    public void onRepeatComplete(int i, int i2) {
        // No state is stored between calls, so each completion causes exactly one
        // updateLiveRoomParams call with that event's values.
        this.presenter.updateLiveRoomParams(i, i2);
    }
}
