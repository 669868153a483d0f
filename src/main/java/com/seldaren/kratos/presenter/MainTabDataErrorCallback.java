/*
 * Error callback shared as one instance that forwards the code, message and data, cast to List, to
 * the static MainTabPageActivityPresenter.onDataError; it keeps no state, so one instance can
 * serve every request.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

final class MainTabDataErrorCallback implements ApiResultCallback {
    private static final MainTabDataErrorCallback INSTANCE = new MainTabDataErrorCallback();

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }

    private MainTabDataErrorCallback() {
    }

    @Override
    public void onResult(final DataClient.Code code, final String message, final Object data) {
        MainTabPageActivityPresenter.onDataError(code, message, (List) data);
    }
}
