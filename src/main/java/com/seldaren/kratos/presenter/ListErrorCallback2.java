package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

/**
 * Error callback for a page of top users; it lets the presenter clear its loading flag so fetching
 * can resume.
 */
final class ListErrorCallback2 implements ApiResultCallback {
    private final TopFansPresenter presenter;

    private ListErrorCallback2(final TopFansPresenter presenter) {
        this.presenter = presenter;
    }

    public static ApiResultCallback create(final TopFansPresenter presenter) {
        return new ListErrorCallback2(presenter);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object object) {
        presenter.onFetchError(code, message, ((List) object));
    }
}
