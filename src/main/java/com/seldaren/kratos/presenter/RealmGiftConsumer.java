package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.realm.RealmGift;


/**
 * Binds a presenter so each accepted RealmGift is handed to it.
 */
final class RealmGiftConsumer implements com.annimon.stream.function.Consumer {
   private final ChatPresenter presenter;

   private RealmGiftConsumer(ChatPresenter presenter) {
      this.presenter = presenter;
   }

   public static com.annimon.stream.function.Consumer create(ChatPresenter presenter) {
      return new RealmGiftConsumer(presenter);
   }

   @Override
   public void accept(Object value) {
      // Non-RealmGift values throw ClassCastException.
      this.presenter.collectGift((RealmGift)value);
   }
}
