/*
 * Success callback bound to one WalletPresenter that passes the loaded result, cast only to a raw
 * List, to onUserGradesLoaded; a result of another type throws ClassCastException here.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class ListResultConsumer implements SuccessCallback {
    private final WalletPresenter presenter;

    private ListResultConsumer(WalletPresenter walletPresenter) {
        this.presenter = walletPresenter;
    }

    public static SuccessCallback create(WalletPresenter walletPresenter) {
        return new ListResultConsumer(walletPresenter);
    }

    @Override
    public void onSuccess(Object result) {
        this.presenter.onUserGradesLoaded((List) result);
    }
}
