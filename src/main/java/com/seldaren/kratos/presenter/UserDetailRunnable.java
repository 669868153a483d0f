/*
 * Defers storing a UserDetailInfo: the info is captured at creation and passed to the static
 * UserProfilePresenter.saveDetailToRealm only when run is called.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.UserDetailInfo;


final class UserDetailRunnable implements Runnable {
  private final UserDetailInfo info;

  private UserDetailRunnable(UserDetailInfo info) {
    this.info = info;
  }

  public static Runnable create(UserDetailInfo info) {
    return new UserDetailRunnable(info);
  }

  @Override
  public void run() {
    UserProfilePresenter.saveDetailToRealm(info);
  }
}
