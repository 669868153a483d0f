/*
 * Stateless error callback for the pay-config request, shared as one instance because it only
 * forwards the code, message and data (cast to List) to a static presenter method whose body is
 * empty.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

final class CurrencyRefreshErrorCallback implements ApiResultCallback {
    private static final CurrencyRefreshErrorCallback INSTANCE = new CurrencyRefreshErrorCallback();

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }

    private CurrencyRefreshErrorCallback() {
    }

    @Override
    public void onResult(final DataClient.Code code, final String message, final Object data) {
        CurrencyRechargePresenter.onRefreshError(code, message, (List) data);
    }
}
