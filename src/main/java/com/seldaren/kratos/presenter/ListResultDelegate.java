/*
 * A SuccessCallback that forwards a successful payload, cast to a raw List, to the bound
 * presenter's onPropsBannerLoaded.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class ListResultDelegate implements SuccessCallback {
    private final LiveFragmentPresenter presenter;

    private ListResultDelegate(final LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(final LiveFragmentPresenter presenter) {
        return new ListResultDelegate(presenter);
    }

    private static SuccessCallback newInstance(final LiveFragmentPresenter presenter) {
        return new ListResultDelegate(presenter);
    }

    @Override
    public void onSuccess(final Object o) {
        // A payload that is not a List throws ClassCastException, and null reaches the presenter
        // unchanged; failures never pass through this callback.
        presenter.onPropsBannerLoaded(((List) (o)));
    }
}
