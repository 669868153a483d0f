/*
 * Success callback for a diamond payment that hands the HashMap captured at creation and the
 * PayInfoResponse to WalletPresenter.onDiamondPaySuccess, keeping the map by reference so later
 * changes to it are visible there.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.PayInfoResponse;

import java.util.HashMap;

final class PayInfoMapResultHandler implements SuccessCallback {
    private final WalletPresenter presenter;
    private final HashMap hashMap;

    private PayInfoMapResultHandler(WalletPresenter walletPresenter, HashMap hashMap) {
        this.presenter = walletPresenter;
        this.hashMap = hashMap;
    }

    public static SuccessCallback create(WalletPresenter walletPresenter, HashMap hashMap) {
        return new PayInfoMapResultHandler(walletPresenter, hashMap);
    }

    @Override
    public void onSuccess(Object result) {
        this.presenter.onDiamondPaySuccess(this.hashMap, (PayInfoResponse) result);
    }
}
