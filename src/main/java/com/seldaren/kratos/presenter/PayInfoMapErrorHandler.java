/*
 * Error callback for a diamond payment request that forwards the HashMap captured at creation with
 * the failure code, message and PayInfoResponse to WalletPresenter.onDiamondPayError.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.PayInfoResponse;

import java.util.HashMap;

final class PayInfoMapErrorHandler implements ApiResultCallback {
    private final WalletPresenter presenter;
    /**
     * The same map instance given to create, so the presenter sees its contents as they are when
     * the callback runs.
     */
    private final HashMap hashMap;

    private PayInfoMapErrorHandler(WalletPresenter walletPresenter, HashMap hashMap) {
        this.presenter = walletPresenter;
        this.hashMap = hashMap;
    }

    public static ApiResultCallback create(WalletPresenter walletPresenter, HashMap hashMap) {
        return new PayInfoMapErrorHandler(walletPresenter, hashMap);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object result) {
        this.presenter.onDiamondPayError(this.hashMap, code, message, (PayInfoResponse) result);
    }
}
