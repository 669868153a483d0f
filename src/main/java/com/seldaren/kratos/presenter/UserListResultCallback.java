package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.User;

import java.util.List;

/**
 * Carries the presenter, user and two lists into the success handler; list and otherList share a
 * type, so swapping them compiles but mixes them up.
 */
final class UserListResultCallback implements SuccessCallback {
   private final List list;
   private final List otherList;
   private final ChatPresenter presenter;
   private final User user;

   private UserListResultCallback(ChatPresenter presenter, List list, User user, List otherList) {
      this.presenter = presenter;
      this.list = list;
      this.user = user;
      this.otherList = otherList;
   }

   public static SuccessCallback create(ChatPresenter presenter, List list, User user, List otherList) {
      return new UserListResultCallback(presenter, list, user, otherList);
   }

   @Override
   public void onSuccess(Object result) {
      this.presenter.saveEmojiPackets(this.list, this.user, this.otherList, (List)result);
   }
}
