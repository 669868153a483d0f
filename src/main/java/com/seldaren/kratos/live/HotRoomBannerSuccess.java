/*
 * Success callback for the hot-room-with-banner request. It forwards the refresh flag fixed at
 * creation and the value, cast to HotRoomWithBanner, to the manager's onBannerLoaded.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.HotRoomWithBanner;

final class HotRoomBannerSuccess implements SuccessCallback {
    private final FeedListManager manager;
    /**
     * Chosen when the request is issued, so refreshing and non-refreshing loads each need their
     * own instance.
     */
    private final boolean refresh;

    private HotRoomBannerSuccess(FeedListManager manager, boolean refresh) {
        this.manager = manager;
        this.refresh = refresh;
    }

    public static SuccessCallback of(FeedListManager manager, boolean refresh) {
        return new HotRoomBannerSuccess(manager, refresh);
    }

    private static SuccessCallback create(FeedListManager manager, boolean refresh) {
        return new HotRoomBannerSuccess(manager, refresh);
    }

    @Override
    public void onSuccess(Object value) {
        // A non-null value that is not a HotRoomWithBanner throws ClassCastException here.
        this.manager.onBannerLoaded(this.refresh, (HotRoomWithBanner)value);
    }
}
