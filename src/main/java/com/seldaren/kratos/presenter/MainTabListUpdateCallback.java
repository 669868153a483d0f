/*
 * Sends a successful response on to the presenter's onHeaderLoaded, casting the untyped data to
 * List; a non-null value of another type would fail with ClassCastException.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class MainTabListUpdateCallback implements SuccessCallback {
    private final MainTabPageActivityPresenter presenter;

    private MainTabListUpdateCallback(MainTabPageActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(MainTabPageActivityPresenter presenter) {
        return new MainTabListUpdateCallback(presenter);
    }

    @Override
    public void onSuccess(final Object data) {
        presenter.onHeaderLoaded((List) data);
    }
}
