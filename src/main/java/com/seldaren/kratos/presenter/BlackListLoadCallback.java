/*
 * Success handler for the black list request. It casts the result to a Map and passes it, with the
 * presenter captured at creation, to the static BlackFragmentPresenter.onBlackListLoaded.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.Map;

final class BlackListLoadCallback implements SuccessCallback {
    private final BlackFragmentPresenter presenter;

    private BlackListLoadCallback(final BlackFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback of(final BlackFragmentPresenter presenter) {
        return new BlackListLoadCallback(presenter);
    }

    @Override
    public void onSuccess(final Object value) {
        BlackFragmentPresenter.onBlackListLoaded(this.presenter, (Map) value);
    }
}
