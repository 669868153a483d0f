/*
 * Error callback for a ticket exchange request that forwards the captured HashMap, code, message
 * and PayInfoResponse to WalletPresenter.onTicketExchangeError; it differs from the coin and
 * diamond error handlers only in the presenter method it calls.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.PayInfoResponse;

import java.util.HashMap;

final class PayInfoMapFailureHandler implements ApiResultCallback {
    private final WalletPresenter presenter;
    private final HashMap hashMap;

    private PayInfoMapFailureHandler(WalletPresenter walletPresenter, HashMap hashMap) {
        this.presenter = walletPresenter;
        this.hashMap = hashMap;
    }

    public static ApiResultCallback create(WalletPresenter walletPresenter, HashMap hashMap) {
        return new PayInfoMapFailureHandler(walletPresenter, hashMap);
    }

    /**
     * A null result passes through the cast unchanged.
     */
    @Override
    public void onResult(DataClient.Code code, String message, Object result) {
        this.presenter.onTicketExchangeError(this.hashMap, code, message, (PayInfoResponse) result);
    }
}
