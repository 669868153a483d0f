/*
 * A single shared instance with no state forwards a privilege-list error result to the static
 * WalletPresenter.onPrivilegesError, with its entity cast to a List.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

final class PrivilegeListErrorCallback implements ApiResultCallback {

  private static final PrivilegeListErrorCallback instance = new PrivilegeListErrorCallback();

  private PrivilegeListErrorCallback() {
  }

  public static ApiResultCallback getInstance() {
    return instance;
  }

  @Override public void onResult(DataClient.Code code, String msg, Object entity) {
    WalletPresenter.onPrivilegesError(code, msg, (List) entity);
  }
}
