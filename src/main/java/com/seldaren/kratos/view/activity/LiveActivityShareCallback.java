/*
 * Passes a successful share response on to LiveActivity.postShareLive of the activity captured at
 * creation. The untyped result is cast to ShareLiveResponse before the call.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.ShareLiveResponse;

final /* synthetic */ class LiveActivityShareCallback implements SuccessCallback {
    private final LiveActivity activity;

    private LiveActivityShareCallback(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    public static SuccessCallback create(LiveActivity liveActivity) {
        return new LiveActivityShareCallback(liveActivity);
    }

    private static SuccessCallback newInstance(LiveActivity liveActivity) {
        return new LiveActivityShareCallback(liveActivity);
    }

    @Override
    public void onSuccess(Object obj) {
        // A non-ShareLiveResponse object makes this cast throw ClassCastException, while a null is
        // passed through as null.
        this.activity.postShareLive((ShareLiveResponse) obj);
    }
}
