package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserAccount;

/**
 * A stateless singleton that only forwards the error result to
 * WalletPresenter.onUserAccountError.
 */
final class UserAccountCallback2 implements ApiResultCallback {

  private static final UserAccountCallback2 instance = new UserAccountCallback2();

  private UserAccountCallback2() {
  }

  public static ApiResultCallback getInstance() {
    return instance;
  }

  @Override public void onResult(DataClient.Code code, String msg, Object entity) {
    WalletPresenter.onUserAccountError(code, msg, (UserAccount) entity);
  }
}
