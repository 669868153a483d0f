/*
 * Error callback for a coin exchange request that forwards the HashMap captured at creation with
 * the code, message and PayInfoResponse to WalletPresenter.onCoinExchangeError.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.PayInfoResponse;

import java.util.HashMap;

final class PayInfoMapCallback implements ApiResultCallback {
    private final WalletPresenter presenter;
    /**
     * Held by reference, so the presenter receives the same map object that was passed to create.
     */
    private final HashMap hashMap;

    private PayInfoMapCallback(WalletPresenter walletPresenter, HashMap hashMap) {
        this.presenter = walletPresenter;
        this.hashMap = hashMap;
    }

    public static ApiResultCallback create(WalletPresenter walletPresenter, HashMap hashMap) {
        return new PayInfoMapCallback(walletPresenter, hashMap);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object result) {
        this.presenter.onCoinExchangeError(this.hashMap, code, message, (PayInfoResponse) result);
    }
}
