package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.socket.response.UnReadMessage;

import java.util.List;

/**
 * Each UnReadMessage is handled with the same presenter, realm and list captured at creation, so
 * all items in one pass share that list.
 */
final class UnReadMessageConsumer implements com.annimon.stream.function.Consumer {
   private final List list;
   private final ChatPresenter presenter;
   private final io.realm.Realm realm;

   private UnReadMessageConsumer(ChatPresenter presenter, io.realm.Realm realm, List list) {
      this.presenter = presenter;
      this.realm = realm;
      this.list = list;
   }

   public static com.annimon.stream.function.Consumer create(ChatPresenter presenter, io.realm.Realm realm, List list) {
      return new UnReadMessageConsumer(presenter, realm, list);
   }

   @Override
   public void accept(Object value) {
      this.presenter.saveUnreadMessage(this.realm, this.list, (UnReadMessage)value);
   }
}
