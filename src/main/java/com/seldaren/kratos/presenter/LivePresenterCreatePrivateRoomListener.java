/*
 * Defers LiveActivityPresenter.createPrivateRoom until the pre-live progress bar completes,
 * holding the presenter, room id and settings event given to create.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.event.CreatePrivateLiveSettingEvent;
import com.seldaren.kratos.view.customview.PreLiveProgressBar;

final class LivePresenterCreatePrivateRoomListener implements PreLiveProgressBar.OnCompleteListener {
    private final LiveActivityPresenter presenter;
    /**
     * roomId and event are fixed at creation; every completion passes exactly these two to
     * createPrivateRoom, and a null for either is forwarded as is.
     */
    private final String roomId;
    private final CreatePrivateLiveSettingEvent event;

    private LivePresenterCreatePrivateRoomListener(LiveActivityPresenter presenter,
            String roomId,
            CreatePrivateLiveSettingEvent event) {
        this.presenter = presenter;
        this.roomId = roomId;
        this.event = event;
    }

    /**
     * The factory returns the listener interface type, so callers never see the captured fields.
     */
    public static PreLiveProgressBar.OnCompleteListener create(LiveActivityPresenter presenter,
            String roomId,
            CreatePrivateLiveSettingEvent event) {
        return new LivePresenterCreatePrivateRoomListener(presenter, roomId, event);
    }

    @Override
    public void onComplete() {
        // Each completion calls createPrivateRoom again with the same values; nothing here stops a
        // second call.
        this.presenter.createPrivateRoom(this.roomId, this.event);
    }
}
