/*
 * Success callback that remembers the CreatePrivateLiveSettingEvent it was created for and, when
 * the API call succeeds, passes that event and the Void-cast result to the presenter's
 * onPrivateRoomCreated.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.event.CreatePrivateLiveSettingEvent;

final class LivePresenterPrivateSettingCallback implements SuccessCallback {
    private final LiveActivityPresenter presenter;
    /**
     * Captured at creation, so the presenter later receives the same event object this callback
     * was built with.
     */
    private final CreatePrivateLiveSettingEvent event;

    private LivePresenterPrivateSettingCallback(LiveActivityPresenter presenter,
            CreatePrivateLiveSettingEvent event) {
        this.presenter = presenter;
        this.event = event;
    }

    public static SuccessCallback create(LiveActivityPresenter presenter,
            CreatePrivateLiveSettingEvent event) {
        return new LivePresenterPrivateSettingCallback(presenter, event);
    }

    @Override
    public void onSuccess(Object result) {
        this.presenter.onPrivateRoomCreated(this.event, (Void) result);
    }
}
