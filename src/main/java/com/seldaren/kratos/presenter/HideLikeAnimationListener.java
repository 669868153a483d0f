/*
 * Adapter from LikeAnimator's completion callback to LiveFragmentPresenter; create binds one
 * presenter to each callback.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.live.LikeAnimator;

final class HideLikeAnimationListener implements LikeAnimator.Callback {

    /**
     * Fixed for the life of this callback; every completion reports to it.
     */
    private final LiveFragmentPresenter presenter;

    private HideLikeAnimationListener(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static LikeAnimator.Callback create(LiveFragmentPresenter presenter) {
        return new HideLikeAnimationListener(presenter);
    }


    /**
     * When the like animation reports it has finished, the presenter hides it through
     * hideLikeAnimation.
     */
    @Override
    public void onFinished() {
        this.presenter.hideLikeAnimation();
    }
}
