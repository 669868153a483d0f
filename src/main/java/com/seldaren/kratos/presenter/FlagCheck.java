/*
 * Implements a back-press listener whose answer comes entirely from LiveRoomPresenter.closeView.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.callback.BackPressListener;

final class FlagCheck implements BackPressListener{

    private final LiveRoomPresenter presenter;

    private FlagCheck(LiveRoomPresenter presenter) {
        this.presenter = presenter;
    }

    public static BackPressListener create(LiveRoomPresenter presenter) {
        return new FlagCheck(presenter);
    }

    @Override
    public boolean onBackPressed() {
        // The presenter's boolean is returned to the back-press caller without change.
        return this.presenter.closeView();
    }
}
