/*
 * Error callback for the hot-room-with-banner request. It passes the code, the message and any
 * data, cast to HotRoomWithBanner, to the manager's onBannerError.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.HotRoomWithBanner;

final class HotRoomErrorCallback implements ApiResultCallback {
    private final FeedListManager manager;

    private HotRoomErrorCallback(FeedListManager manager) {
        this.manager = manager;
    }

    /**
     * Unlike the matching success callback, this one takes no refresh flag, so onBannerError is
     * never told which kind of load failed.
     */
    public static ApiResultCallback of(FeedListManager manager) {
        return new HotRoomErrorCallback(manager);
    }

    private static ApiResultCallback create(FeedListManager manager) {
        return new HotRoomErrorCallback(manager);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object data) {
        // Null data passes through the cast. Data of another type throws ClassCastException.
        this.manager.onBannerError(code, message, (HotRoomWithBanner)data);
    }
}
