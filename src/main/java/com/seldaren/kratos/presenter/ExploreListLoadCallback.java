/*
 * Adapts a SuccessCallback to UserListPresenter.onLoadExploreList. The presenter and the
 * forceRefresh flag are bound at creation, so each request's success arrives with the flag it was
 * issued with.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.ExploreList;

final class ExploreListLoadCallback implements SuccessCallback {

    private final UserListPresenter presenter;
    private final boolean forceRefresh;

    private ExploreListLoadCallback(UserListPresenter presenter, boolean forceRefresh) {
        this.presenter = presenter;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void onSuccess(Object exploreList) {
        // Casts the untyped success payload to ExploreList before handing it on.
        presenter.onLoadExploreList(forceRefresh, (ExploreList) exploreList);
    }

    public static SuccessCallback create(UserListPresenter presenter, boolean forceRefresh) {
        return new ExploreListLoadCallback(presenter, forceRefresh);
    }
}
