/*
 * Captures an activity and a share response together, so running the task later calls
 * LiveActivity.shareLive with that exact response. Neither reference can change after
 * construction, so each run passes the same pair.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.data.api.response.ShareLiveResponse;

final /* synthetic */ class LiveActivityShareRunnable implements Runnable {
    private final LiveActivity activity;
    /**
     * Kept as given, not copied, so shareLive sees the response object passed to create.
     */
    private final ShareLiveResponse response;

    private LiveActivityShareRunnable(LiveActivity liveActivity, ShareLiveResponse shareLiveResponse) {
        this.activity = liveActivity;
        this.response = shareLiveResponse;
    }

    public static Runnable create(LiveActivity liveActivity, ShareLiveResponse shareLiveResponse) {
        return new LiveActivityShareRunnable(liveActivity, shareLiveResponse);
    }

    private static Runnable newInstance(LiveActivity liveActivity, ShareLiveResponse shareLiveResponse) {
        return new LiveActivityShareRunnable(liveActivity, shareLiveResponse);
    }

    @Override
    public void run() {
        this.activity.shareLive(this.response);
    }
}
