/*
 * Forwards a result callback to the presenter's onRechargeFailed, passing the code and message
 * unchanged and the data cast to RechargeStandardData. Unlike the error callbacks shared as one
 * instance, each instance carries its presenter because the handler it calls is an instance
 * method.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.RechargeStandardData;

final class RechargeStandardLoadCallback implements ApiResultCallback {
    private final MainTabPageActivityPresenter presenter;

    private RechargeStandardLoadCallback(MainTabPageActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static ApiResultCallback create(MainTabPageActivityPresenter presenter) {
        return new RechargeStandardLoadCallback(presenter);
    }

    @Override
    public void onResult(final DataClient.Code code, final String message, final Object data) {
        presenter.onRechargeFailed(code, message, (RechargeStandardData) data);
    }
}
