/*
 * Success callback bound to one WalletPresenter that casts the result to UserAccount and passes it
 * to updateAccount, whereas UserAccountResultHandler passes it to showUserAccount.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserAccount;


final class UserAccountHandler implements SuccessCallback {
    private final WalletPresenter presenter;

    private UserAccountHandler(WalletPresenter walletPresenter) {
        this.presenter = walletPresenter;
    }

    public static SuccessCallback create(WalletPresenter walletPresenter) {
        return new UserAccountHandler(walletPresenter);
    }

    @Override
    public void onSuccess(Object result) {
        this.presenter.updateAccount((UserAccount) result);
    }
}
