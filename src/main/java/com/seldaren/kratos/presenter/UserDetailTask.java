package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.UserDetailInfo;


/**
 * Holds only the info and no presenter: running it stores the info through ChatPresenter.saveUserInfo.
 */
final class UserDetailTask implements Runnable {
   private final UserDetailInfo info;

   private UserDetailTask(UserDetailInfo info) {
      this.info = info;
   }

   public static Runnable create(UserDetailInfo info) {
      return new UserDetailTask(info);
   }

   @Override
   public void run() {
      ChatPresenter.saveUserInfo(this.info);
   }
}
