/*
 * Success callback that passes a loaded list to WalletPresenter.showCurrencies with the int
 * captured at creation as the first argument; the int is fixed per instance, so each request that
 * needs a different value needs its own instance.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class IntListResultHandler implements SuccessCallback {
    private final WalletPresenter presenter;
    private final int number;

    private IntListResultHandler(WalletPresenter walletPresenter, int i) {
        this.presenter = walletPresenter;
        this.number = i;
    }

    public static SuccessCallback create(WalletPresenter walletPresenter, int i) {
        return new IntListResultHandler(walletPresenter, i);
    }

    @Override
    public void onSuccess(Object result) {
        this.presenter.showCurrencies(this.number, (List) result);
    }
}
