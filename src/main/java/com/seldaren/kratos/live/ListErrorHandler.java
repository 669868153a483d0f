/*
 * Error callback with the same shape as ListErrorCallback. The only difference is the manager
 * method it reaches: onRetryError, not onLocalFallback.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

/**
 * On error, forwards the refresh flag, code, message and data to the manager's onRetryError.
 */
final class ListErrorHandler implements ApiResultCallback {
    private final FeedListManager manager;
    /**
     * Fixed when the callback is built. It travels unchanged into onRetryError so the manager can
     * tell a refresh failure from a paging failure.
     */
    private final boolean refresh;

    private ListErrorHandler(FeedListManager manager, boolean refresh) {
        this.manager = manager;
        this.refresh = refresh;
    }

    public static ApiResultCallback of(FeedListManager manager, boolean refresh) {
        return new ListErrorHandler(manager, refresh);
    }

    private static ApiResultCallback create(FeedListManager manager, boolean refresh) {
        return new ListErrorHandler(manager, refresh);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object data) {
        // The cast to raw List checks only that non-null data is a List. Element types go
        // unchecked.
        this.manager.onRetryError(this.refresh, code, message, (List)data);
    }
}
