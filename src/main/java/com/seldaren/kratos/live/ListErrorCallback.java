/*
 * Error callback that keeps the refresh flag from when a feed-list request was made. On a result
 * it sends the flag, code, message and data, cast to List, to the manager's onLocalFallback.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

final class ListErrorCallback implements ApiResultCallback {
    private final FeedListManager manager;
    /**
     * Set once per instance, so each request gets its own callback carrying the right flag.
     */
    private final boolean refresh;

    private ListErrorCallback(FeedListManager manager, boolean refresh) {
        this.manager = manager;
        this.refresh = refresh;
    }

    public static ApiResultCallback of(FeedListManager manager, boolean refresh) {
        return new ListErrorCallback(manager, refresh);
    }

    private static ApiResultCallback create(FeedListManager manager, boolean refresh) {
        return new ListErrorCallback(manager, refresh);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object data) {
        // The cast is to a raw List, so element types are not checked at this point.
        this.manager.onLocalFallback(this.refresh, code, message, (List)data);
    }
}
