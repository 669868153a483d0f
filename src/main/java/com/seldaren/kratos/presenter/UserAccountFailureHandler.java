/*
 * Shared, stateless error callback that passes the code, message and UserAccount result to the
 * static WalletPresenter.onAccountRefreshError, a different presenter method from the one
 * UserAccountErrorHandler calls.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserAccount;


final class UserAccountFailureHandler implements ApiResultCallback {
    private static final UserAccountFailureHandler instance = new UserAccountFailureHandler();

    private UserAccountFailureHandler() {
    }

    public static ApiResultCallback getInstance() {
        return instance;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object result) {
        WalletPresenter.onAccountRefreshError(code, message, (UserAccount) result);
    }
}
