/*
 * create binds a new callback to one TopFansPresenter. onResult passes the code and message
 * unchanged and casts the error data to a raw List, so null passes through and non-List data
 * throws ClassCastException before onFetchError runs.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

/**
 * Error callback for a page of top users; it lets the presenter clear its loading flag so fetching
 * can resume.
 */
final class TopFansErrorCallback implements ApiResultCallback {
    private final TopFansPresenter presenter;

    private TopFansErrorCallback(final TopFansPresenter presenter) {
        this.presenter = presenter;
    }

    public static ApiResultCallback create(final TopFansPresenter presenter) {
        return new TopFansErrorCallback(presenter);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object object) {
        presenter.onFetchError(code, message, ((List) object));
    }
}
