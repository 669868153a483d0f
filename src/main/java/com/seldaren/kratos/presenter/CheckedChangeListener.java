/*
 * Adapts a compound button's checked-state callback to the live fragment presenter. Each toggle is
 * handed, with the same button and new state, to onCommentCheckChanged, and no state is kept
 * between toggles.
 */
package com.seldaren.kratos.presenter;

import android.widget.CompoundButton;


final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Set once in the constructor, so every toggle reports to the presenter given to create.
     */
    private final LiveFragmentPresenter presenter;

    private CheckedChangeListener(LiveFragmentPresenter liveFragmentPresenter) {
        this.presenter = liveFragmentPresenter;
    }

    public static CompoundButton.OnCheckedChangeListener create(LiveFragmentPresenter liveFragmentPresenter) {
        return new CheckedChangeListener(liveFragmentPresenter);
    }

    private static CompoundButton.OnCheckedChangeListener newInstance(LiveFragmentPresenter liveFragmentPresenter) {
        return new CheckedChangeListener(liveFragmentPresenter);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.presenter.onCommentCheckChanged(compoundButton, z);
    }
}
