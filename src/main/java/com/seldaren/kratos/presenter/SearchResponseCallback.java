/*
 * Carries the reload flag of one search request from loadUsers to its reply, so onSearchResponse
 * knows whether to clear the gathered users before appending the new page.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.SearchResponse;

final class SearchResponseCallback implements SuccessCallback {
    private final PermassistSearchPresenter presenter;
    /**
     * Fixed when the request is made; loadUsers(true) yields a callback that clears the list on
     * arrival.
     */
    private final boolean reload;

    private SearchResponseCallback(PermassistSearchPresenter permassistSearchPresenter, boolean reload) {
        this.presenter = permassistSearchPresenter;
        this.reload = reload;
    }

    public static SuccessCallback of(PermassistSearchPresenter permassistSearchPresenter, boolean reload) {
        return new SearchResponseCallback(permassistSearchPresenter, reload);
    }

    @Override
    public void onSuccess(Object obj) {
        this.presenter.onSearchResponse(this.reload, (SearchResponse) obj);
    }
}
