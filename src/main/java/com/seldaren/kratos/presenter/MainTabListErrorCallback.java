/*
 * Error callback shared as one instance that forwards the code, message and data, cast to List, to
 * the static MainTabPageActivityPresenter.ignoreListResult; having no state, it can serve any
 * number of requests.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

final class MainTabListErrorCallback implements ApiResultCallback {
    private static final MainTabListErrorCallback INSTANCE = new MainTabListErrorCallback();

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }

    private MainTabListErrorCallback() {
    }

    @Override
    public void onResult(final DataClient.Code code, final String message, final Object data) {
        MainTabPageActivityPresenter.ignoreListResult(code, message, (List) data);
    }
}
