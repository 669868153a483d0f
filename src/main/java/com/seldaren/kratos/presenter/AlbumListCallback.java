/*
 * Success handler that passes a loaded result to the user profile presenter's cacheAndShowBanners
 * after casting it to a raw List.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class AlbumListCallback implements SuccessCallback {
    private final UserProfilePresenter presenter;

    private AlbumListCallback(final UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback of(final UserProfilePresenter presenter) {
        return new AlbumListCallback(presenter);
    }

    @Override
    public void onSuccess(final Object value) {
        // The raw cast checks only that the value is a List; the element types are not checked
        // here.
        this.presenter.cacheAndShowBanners((List) value);
    }
}
