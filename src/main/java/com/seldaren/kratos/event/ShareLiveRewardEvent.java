/*
 * Wraps a ShareLiveResult in a final field; the getter hands back the same reference given to the
 * constructor.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.ShareLiveResult;

public class ShareLiveRewardEvent {
    private final ShareLiveResult shareLiveResult;

    public ShareLiveRewardEvent(ShareLiveResult shareLiveResult) {
        this.shareLiveResult = shareLiveResult;
    }

    public ShareLiveResult getShareLiveResult() {
        return shareLiveResult;
    }
}
