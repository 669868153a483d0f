package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.User;

import java.util.List;

/**
 * Captures three lists and a user and forwards them in constructor order; swapping two List
 * parameters compiles but silently mixes them up.
 */
final class UserListsTask implements Runnable {
   private final List list;
   private final ChatPresenter presenter;
   private final List secondList;
   private final List thirdList;
   private final User user;

   private UserListsTask(ChatPresenter presenter, List list, List secondList, User user, List thirdList) {
      this.presenter = presenter;
      this.list = list;
      this.secondList = secondList;
      this.user = user;
      this.thirdList = thirdList;
   }

   public static Runnable create(ChatPresenter presenter, List list, List secondList, User user, List thirdList) {
      return new UserListsTask(presenter, list, secondList, user, thirdList);
   }

   @Override
   public void run() {
      this.presenter.saveEmojiPacketsToRealm(this.list, this.secondList, this.user, this.thirdList);
   }
}
