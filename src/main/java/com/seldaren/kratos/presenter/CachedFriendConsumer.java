/*
 * Stream consumer that feeds cached friends into a ChatGroupCreatePresenter. It calls the static
 * addCachedUser with the bound presenter and each element.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.realm.RealmUser;


/**
 * Each accepted RealmUser goes to the bound ChatGroupCreatePresenter; other non-null types throw
 * ClassCastException.
 */
final class CachedFriendConsumer implements com.annimon.stream.function.Consumer {
   private final ChatGroupCreatePresenter presenter;

   private CachedFriendConsumer(ChatGroupCreatePresenter presenter) {
      this.presenter = presenter;
   }

   /**
    * Each call makes a new consumer bound to the given presenter.
    */
   public static com.annimon.stream.function.Consumer create(ChatGroupCreatePresenter presenter) {
      return new CachedFriendConsumer(presenter);
   }

   @Override
   public void accept(Object value) {
      ChatGroupCreatePresenter.addCachedUser(this.presenter, (RealmUser)value);
   }
}
