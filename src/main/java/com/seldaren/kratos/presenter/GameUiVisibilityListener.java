/*
 * Listens for scroll-state changes from LiveScrollHideGameUIDialog and passes the boolean flag
 * straight to LiveFragmentPresenter.setFloatWindowPaused.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.view.customview.customDialog.LiveScrollHideGameUIDialog;

final class GameUiVisibilityListener implements LiveScrollHideGameUIDialog.ScrollStateListener {

    private final LiveFragmentPresenter presenter;

    private GameUiVisibilityListener(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static LiveScrollHideGameUIDialog.ScrollStateListener create(LiveFragmentPresenter presenter) {
        return new GameUiVisibilityListener(presenter);
    }


    @Override
    public void onScrollStateChanged(boolean flag) {
        // The flag is used directly as the paused state, with no inversion, filtering or
        // de-duplication of repeated values.
        this.presenter.setFloatWindowPaused(flag);
    }
}
