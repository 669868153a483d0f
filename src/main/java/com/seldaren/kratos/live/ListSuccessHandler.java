/*
 * Success callback carrying a refresh flag. It passes the flag and the result, cast to raw List,
 * to the manager's onPagedFeeds.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class ListSuccessHandler implements SuccessCallback {
    private final FeedListManager manager;
    /**
     * Set at construction and never changed, so one instance always reports the same kind of load.
     */
    private final boolean refresh;

    private ListSuccessHandler(FeedListManager manager, boolean refresh) {
        this.manager = manager;
        this.refresh = refresh;
    }

    public static SuccessCallback of(FeedListManager manager, boolean refresh) {
        return new ListSuccessHandler(manager, refresh);
    }

    private static SuccessCallback create(FeedListManager manager, boolean refresh) {
        return new ListSuccessHandler(manager, refresh);
    }

    @Override
    public void onSuccess(Object value) {
        // Only the List type is checked here. The elements are not.
        this.manager.onPagedFeeds(this.refresh, (List)value);
    }
}
