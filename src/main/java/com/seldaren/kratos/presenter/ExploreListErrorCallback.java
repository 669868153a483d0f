/*
 * Adapts an ApiResultCallback to UserListPresenter.onLoadExploreListError. It passes along the
 * forceRefresh flag fixed at creation, together with the result code, the error text and the
 * payload.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.ExploreList;

final class ExploreListErrorCallback implements ApiResultCallback {

    private final UserListPresenter presenter;
    private final boolean forceRefresh;

    private ExploreListErrorCallback(UserListPresenter presenter, boolean forceRefresh) {
        this.presenter = presenter;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void onResult(DataClient.Code code, String error, Object exploreList) {
        // The untyped payload is cast to ExploreList, so any other type throws ClassCastException
        // here; null passes through.
        presenter.onLoadExploreListError(forceRefresh, code, error, (ExploreList) exploreList);
    }

    public static ApiResultCallback create(UserListPresenter presenter, boolean forceRefresh) {
        return new ExploreListErrorCallback(presenter, forceRefresh);
    }
}
