/*
 * Sends a successful response on to the presenter's postAttitudeIcons, casting the untyped data to
 * List; a non-null value of another type would fail with ClassCastException.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class MainTabItemsCallback implements SuccessCallback {
    private final MainTabPageActivityPresenter presenter;

    private MainTabItemsCallback(MainTabPageActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(MainTabPageActivityPresenter presenter) {
        return new MainTabItemsCallback(presenter);
    }

    @Override
    public void onSuccess(final Object data) {
        presenter.postAttitudeIcons((List) data);
    }
}
