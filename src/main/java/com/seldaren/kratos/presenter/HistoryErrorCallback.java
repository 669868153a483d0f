/*
 * Error callback for an explore history page request. It passes the code, message and payload to
 * ExploreHistoryPresenter.onHistoryFailed, which shows the stored first page, takes back the page
 * increment and clears the loading flag.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.ExploreList;

final class HistoryErrorCallback implements ApiResultCallback {
    private final ExploreHistoryPresenter presenter;

    private HistoryErrorCallback(ExploreHistoryPresenter exploreHistoryPresenter) {
        this.presenter = exploreHistoryPresenter;
    }

    public static ApiResultCallback create(ExploreHistoryPresenter exploreHistoryPresenter) {
        return new HistoryErrorCallback(exploreHistoryPresenter);
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object obj) {
        // The payload is cast to ExploreList, so a non-null payload of another type throws
        // ClassCastException.
        this.presenter.onHistoryFailed(code, str, (ExploreList) obj);
    }
}
