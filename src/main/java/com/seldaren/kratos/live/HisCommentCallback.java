/*
 * Adapts a data-API success callback into a call on LiveHistoryCache. forHisComments captures the
 * host, the reloadFirst flag and the room key, and onSuccess later forwards those three values
 * with the delivered result to onPageLoaded. The captured values are final, so each request needs
 * its own instance.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.response.HisLiveCommentAndPropDatas;

final class HisCommentCallback implements com.seldaren.kratos.data.api.SuccessCallback {
    /**
     * Receives every successful result; onSuccess dereferences it without a check, so it must not
     * be null.
     */
    private final LiveHistoryCache liveHost;
    private final boolean reloadFirst;
    private final String roomKey;

    private HisCommentCallback(LiveHistoryCache liveHost, boolean reloadFirst, String roomKey) {
        this.liveHost = liveHost;
        this.reloadFirst = reloadFirst;
        this.roomKey = roomKey;
    }

    public static com.seldaren.kratos.data.api.SuccessCallback forHisComments(LiveHistoryCache liveHost, boolean reloadFirst, String roomKey) {
        return new HisCommentCallback(liveHost, reloadFirst, roomKey);
    }

    private static com.seldaren.kratos.data.api.SuccessCallback newForHisComments(LiveHistoryCache liveHost, boolean reloadFirst, String roomKey) {
        return new HisCommentCallback(liveHost, reloadFirst, roomKey);
    }

    @Override
    public void onSuccess(Object o) {
        // A non-HisLiveCommentAndPropDatas result throws ClassCastException; null passes to
        // onPageLoaded.
        liveHost.onPageLoaded(reloadFirst, roomKey, (HisLiveCommentAndPropDatas) o);
    }
}
