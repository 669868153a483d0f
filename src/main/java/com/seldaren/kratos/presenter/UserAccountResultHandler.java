/*
 * Success callback bound to one WalletPresenter that casts the loaded result to UserAccount and
 * hands it to showUserAccount; the presenter stays referenced until this callback object is
 * dropped.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserAccount;


final class UserAccountResultHandler implements SuccessCallback {
    private final WalletPresenter presenter;

    private UserAccountResultHandler(WalletPresenter walletPresenter) {
        this.presenter = walletPresenter;
    }

    public static SuccessCallback create(WalletPresenter walletPresenter) {
        return new UserAccountResultHandler(walletPresenter);
    }

    @Override
    public void onSuccess(Object result) {
        this.presenter.showUserAccount((UserAccount) result);
    }
}
