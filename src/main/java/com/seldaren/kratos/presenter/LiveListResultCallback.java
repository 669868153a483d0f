/*
 * Result callback created next to LiveListRefreshCallback for the same page request; it receives
 * the outcome code, message and payload and forwards them, together with the captured refresh
 * flag, to onFetchResult, which redraws the view from the presenter's current list and flags.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

final class LiveListResultCallback implements ApiResultCallback {
    private final UserLivePresenter presenter;
    private final boolean refresh;

    private LiveListResultCallback(UserLivePresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    public static ApiResultCallback create(UserLivePresenter presenter, boolean refresh) {
        return new LiveListResultCallback(presenter, refresh);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object o) {
        presenter.onFetchResult(this.refresh, code, message, (List)o);
    }
}
