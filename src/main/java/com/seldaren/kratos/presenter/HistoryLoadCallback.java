/*
 * Success callback for one explore history page request. It keeps the request's reset flag and
 * passes that flag, with the ExploreList response, to the presenter's success handler.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.ExploreList;

final class HistoryLoadCallback implements SuccessCallback {
    private final ExploreHistoryPresenter presenter;
    /**
     * Captured for each request, so the handler knows whether to clear history before appending,
     * whatever page the presenter is on when the response arrives.
     */
    private final boolean reset;

    private HistoryLoadCallback(ExploreHistoryPresenter exploreHistoryPresenter, boolean reset) {
        this.presenter = exploreHistoryPresenter;
        this.reset = reset;
    }

    public static SuccessCallback create(ExploreHistoryPresenter exploreHistoryPresenter, boolean reset) {
        return new HistoryLoadCallback(exploreHistoryPresenter, reset);
    }

    @Override
    public void onSuccess(Object obj) {
        ExploreHistoryPresenter.dispatchHistoryResponse(this.presenter, this.reset, (ExploreList) obj);
    }
}
