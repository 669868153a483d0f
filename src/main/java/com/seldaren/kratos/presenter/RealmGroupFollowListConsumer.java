package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.realm.RealmGroupFollowList;


/**
 * Each accepted RealmGroupFollowList goes to the bound presenter; any other non-null value throws
 * ClassCastException.
 */
final class RealmGroupFollowListConsumer implements com.annimon.stream.function.Consumer {
   private final ChatGroupCreatePresenter presenter;

   private RealmGroupFollowListConsumer(ChatGroupCreatePresenter presenter) {
      this.presenter = presenter;
   }

   public static com.annimon.stream.function.Consumer create(ChatGroupCreatePresenter presenter) {
      return new RealmGroupFollowListConsumer(presenter);
   }

   @Override
   public void accept(Object value) {
      ChatGroupCreatePresenter.readCachedFollowList(this.presenter, (RealmGroupFollowList)value);
   }
}
