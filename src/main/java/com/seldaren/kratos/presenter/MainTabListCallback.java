/*
 * Sends a successful response on to the presenter's onUploadTabsLoaded, casting the untyped data
 * to List; a non-null value of another type would fail with ClassCastException.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class MainTabListCallback implements SuccessCallback {
    private final MainTabPageActivityPresenter presenter;

    private MainTabListCallback(MainTabPageActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(MainTabPageActivityPresenter presenter) {
        return new MainTabListCallback(presenter);
    }

    @Override
    public void onSuccess(final Object data) {
        presenter.onUploadTabsLoaded((List) data);
    }
}
