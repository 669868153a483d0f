/*
 * Carries the refresh flag chosen when an explore request was made into its success path. It hands
 * the flag and the result, cast to ExploreList, to the manager's onExploreLoaded.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.ExploreList;

final class ExploreSuccessCallback implements SuccessCallback {
    private final FeedListManager manager;
    /**
     * Fixed at construction, so refreshing and non-refreshing loads each need their own instance.
     */
    private final boolean refresh;

    private ExploreSuccessCallback(FeedListManager manager, boolean refresh) {
        this.manager = manager;
        this.refresh = refresh;
    }

    public static SuccessCallback of(FeedListManager manager, boolean refresh) {
        return new ExploreSuccessCallback(manager, refresh);
    }

    private static SuccessCallback create(FeedListManager manager, boolean refresh) {
        return new ExploreSuccessCallback(manager, refresh);
    }

    @Override
    public void onSuccess(Object value) {
        // The cast throws ClassCastException if the value is not null and not an ExploreList.
        this.manager.onExploreLoaded(this.refresh, (ExploreList)value);
    }
}
