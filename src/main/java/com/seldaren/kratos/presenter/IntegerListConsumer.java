package com.seldaren.kratos.presenter;

import java.util.List;

/**
 * Each Integer is handled with the realm and list given at creation; a non-Integer value throws
 * ClassCastException.
 */
final class IntegerListConsumer implements com.annimon.stream.function.Consumer {
   private final List list;
   private final io.realm.Realm realm;

   private IntegerListConsumer(io.realm.Realm realm, List list) {
      this.realm = realm;
      this.list = list;
   }

   public static com.annimon.stream.function.Consumer create(io.realm.Realm realm, List list) {
      return new IntegerListConsumer(realm, list);
   }

   @Override
   public void accept(Object value) {
      ChatGroupCreatePresenter.addStoredUser(this.realm, this.list, (Integer)value);
   }
}
