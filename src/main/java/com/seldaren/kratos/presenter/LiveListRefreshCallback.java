/*
 * Success callback for a live-list page request; it remembers whether the request was a refresh or
 * a next-page load and passes that flag with the returned list to saveLiveList, which replaces or
 * extends the cache.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class LiveListRefreshCallback implements SuccessCallback {
    private final UserLivePresenter presenter;
    private final boolean refresh;

    private LiveListRefreshCallback(UserLivePresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    public static SuccessCallback create(UserLivePresenter presenter, boolean refresh) {
        return new LiveListRefreshCallback(presenter, refresh);
    }

    @Override
    public void onSuccess(Object o) {
        presenter.saveLiveList(this.refresh, (List)o);
    }
}
