/*
 * Shared, stateless error callback that passes a failed account request's code, message and
 * UserAccount result to the static WalletPresenter.onUserAccountError; one instance serves every
 * call because it stores nothing.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserAccount;


final class UserAccountErrorHandler implements ApiResultCallback {
    private static final UserAccountErrorHandler instance = new UserAccountErrorHandler();

    private UserAccountErrorHandler() {
    }

    public static ApiResultCallback getInstance() {
        return instance;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object result) {
        WalletPresenter.onUserAccountError(code, message, (UserAccount) result);
    }
}
