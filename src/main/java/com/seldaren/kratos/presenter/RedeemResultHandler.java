/*
 * Success callback bound to one WalletPresenter that casts the result to Redeem and passes it to
 * showRedeemDialog; each request gets its own instance through create.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.Redeem;


final class RedeemResultHandler implements SuccessCallback {
    private final WalletPresenter presenter;

    private RedeemResultHandler(WalletPresenter walletPresenter) {
        this.presenter = walletPresenter;
    }

    public static SuccessCallback create(WalletPresenter walletPresenter) {
        return new RedeemResultHandler(walletPresenter);
    }

    @Override
    public void onSuccess(Object result) {
        this.presenter.showRedeemDialog((Redeem) result);
    }
}
