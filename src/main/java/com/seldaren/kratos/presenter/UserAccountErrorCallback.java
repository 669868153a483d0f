/*
 * onResult passes the code and message through and casts the data to UserAccount. Null reaches
 * WalletPresenter.onUserAccountError as null; data of any other type throws ClassCastException and
 * the handler is never called.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserAccount;

/**
 * A stateless singleton that only forwards the error result to
 * WalletPresenter.onUserAccountError.
 */
final class UserAccountErrorCallback implements ApiResultCallback {

  private static final UserAccountErrorCallback instance = new UserAccountErrorCallback();

  private UserAccountErrorCallback() {
  }

  public static ApiResultCallback getInstance() {
    return instance;
  }

  @Override public void onResult(DataClient.Code code, String msg, Object entity) {
    WalletPresenter.onUserAccountError(code, msg, (UserAccount) entity);
  }
}
