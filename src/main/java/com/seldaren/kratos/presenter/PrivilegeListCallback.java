/*
 * Holds the presenter that asked for privileges and, on success, passes the result as a List to
 * its onPrivilegesLoaded.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class PrivilegeListCallback implements SuccessCallback {

  private final WalletPresenter presenter;

  private PrivilegeListCallback(WalletPresenter presenter) {
    this.presenter = presenter;
  }

  public static SuccessCallback create(WalletPresenter presenter) {
    return new PrivilegeListCallback(presenter);
  }

  @Override public void onSuccess(Object obj) {
    presenter.onPrivilegesLoaded((List) obj);
  }
}
