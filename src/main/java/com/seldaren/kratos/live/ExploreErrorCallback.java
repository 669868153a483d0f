/*
 * Adapts the API result callback to FeedListManager: when an explore request reports a result, the
 * code, message and data go to the manager's onExploreError. The data is cast to ExploreList.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.ExploreList;

final class ExploreErrorCallback implements ApiResultCallback {
    private final FeedListManager manager;

    private ExploreErrorCallback(FeedListManager manager) {
        this.manager = manager;
    }

    /**
     * Public factory. Each call returns a new instance bound to the given manager.
     */
    public static ApiResultCallback of(FeedListManager manager) {
        return new ExploreErrorCallback(manager);
    }

    private static ApiResultCallback create(FeedListManager manager) {
        return new ExploreErrorCallback(manager);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object data) {
        // A null data value passes through the cast. A non-null value of another type throws
        // ClassCastException here.
        this.manager.onExploreError(code, message, (ExploreList)data);
    }
}
