/*
 * Shared, stateless error callback that forwards a failed currency request's code, message and
 * list result to the static WalletPresenter.onCurrenciesError; holding no presenter, a single
 * instance serves all calls.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

final class ListErrorHandler implements ApiResultCallback {
    private static final ListErrorHandler instance = new ListErrorHandler();

    private ListErrorHandler() {
    }

    public static ApiResultCallback getInstance() {
        return instance;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object result) {
        WalletPresenter.onCurrenciesError(code, message, (List) result);
    }
}
