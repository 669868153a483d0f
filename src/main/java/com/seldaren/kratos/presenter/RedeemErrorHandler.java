/*
 * Error callback bound to one WalletPresenter that forwards a failed redeem request's code,
 * message and Redeem result to showRedeemError; a result of another type throws ClassCastException
 * before the presenter is called.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Redeem;


final class RedeemErrorHandler implements ApiResultCallback {
    private final WalletPresenter presenter;

    private RedeemErrorHandler(WalletPresenter walletPresenter) {
        this.presenter = walletPresenter;
    }

    public static ApiResultCallback create(WalletPresenter walletPresenter) {
        return new RedeemErrorHandler(walletPresenter);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object result) {
        this.presenter.showRedeemError(code, message, (Redeem) result);
    }
}
