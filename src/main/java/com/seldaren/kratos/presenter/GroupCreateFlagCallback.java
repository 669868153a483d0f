package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.Map;

/**
 * The flag is fixed when the callback is made and passed with the Map result to the presenter on
 * success.
 */
final class GroupCreateFlagCallback implements SuccessCallback {
   private final boolean flag;
   private final ChatGroupCreatePresenter presenter;

   private GroupCreateFlagCallback(ChatGroupCreatePresenter presenter, boolean flag) {
      this.presenter = presenter;
      this.flag = flag;
   }

   public static SuccessCallback create(ChatGroupCreatePresenter presenter, boolean flag) {
      return new GroupCreateFlagCallback(presenter, flag);
   }

   @Override
   public void onSuccess(Object result) {
      ChatGroupCreatePresenter.onFriendsLoaded(this.presenter, this.flag, (Map)result);
   }
}
