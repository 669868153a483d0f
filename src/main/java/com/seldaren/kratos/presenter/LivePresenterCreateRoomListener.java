/*
 * Defers LiveActivityPresenter.createRoom until the pre-live progress bar completes, holding the
 * presenter and room id given to create.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.view.customview.PreLiveProgressBar;

/**
 * Although it implements OnCompleteListener, firing it calls createRoom with the roomId
 * captured at creation, not createPrivateRoom.
 */
final class LivePresenterCreateRoomListener implements PreLiveProgressBar.OnCompleteListener {
    private final LiveActivityPresenter presenter;
    private final String roomId;

    private LivePresenterCreateRoomListener(LiveActivityPresenter presenter,
            String roomId) {
        this.presenter = presenter;
        this.roomId = roomId;
    }

    public static PreLiveProgressBar.OnCompleteListener create(LiveActivityPresenter presenter,
            String roomId) {
        return new LivePresenterCreateRoomListener(presenter, roomId);
    }

    @Override
    public void onComplete() {
        // Nothing is checked here: a null roomId reaches createRoom as is, and each completion
        // calls it again.
        this.presenter.createRoom(this.roomId);
    }
}
