/*
 * Success callback for the paged handsel-user request that remembers whether the request was a
 * refresh, since onHandselsLoaded uses that flag to clear cached users and to reload the count.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class HandselListCallback implements SuccessCallback<List> {
    private final HandselPresenter presenter;
    private final boolean refresh;

    private HandselListCallback(HandselPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    public static SuccessCallback<List> of(HandselPresenter presenter, boolean refresh) {
        return new HandselListCallback(presenter, refresh);
    }

    @Override
    public void onSuccess(List data) {
        presenter.onHandselsLoaded(refresh, data);
    }
}
