/*
 * Success callback bound to one WalletPresenter that passes the loaded result, cast only to a raw
 * List, to onConfigItemsLoaded; element types are not checked until the presenter reads them.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class PaymentListHandler implements SuccessCallback {
    private final WalletPresenter presenter;

    private PaymentListHandler(WalletPresenter walletPresenter) {
        this.presenter = walletPresenter;
    }

    public static SuccessCallback create(WalletPresenter walletPresenter) {
        return new PaymentListHandler(walletPresenter);
    }

    @Override
    public void onSuccess(Object result) {
        this.presenter.onConfigItemsLoaded((List) result);
    }
}
