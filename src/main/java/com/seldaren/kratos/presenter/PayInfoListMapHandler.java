/*
 * Success callback for a coin exchange request that passes the HashMap, list and int captured at
 * creation, followed by the PayInfoResponse, to WalletPresenter.onCoinExchangeSuccess.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.PayInfoResponse;

import java.util.HashMap;
import java.util.List;

final class PayInfoListMapHandler implements SuccessCallback {
    private final WalletPresenter presenter;
    /**
     * The map and list are stored by reference, so changes made to them after creation are seen
     * when the callback runs.
     */
    private final HashMap hashMap;
    private final List list;
    private final int number;

    private PayInfoListMapHandler(WalletPresenter walletPresenter, HashMap hashMap, List list, int i) {
        this.presenter = walletPresenter;
        this.hashMap = hashMap;
        this.list = list;
        this.number = i;
    }

    public static SuccessCallback create(WalletPresenter walletPresenter, HashMap hashMap, List list, int i) {
        return new PayInfoListMapHandler(walletPresenter, hashMap, list, i);
    }

    @Override
    public void onSuccess(Object result) {
        this.presenter.onCoinExchangeSuccess(this.hashMap, this.list, this.number, (PayInfoResponse) result);
    }
}
