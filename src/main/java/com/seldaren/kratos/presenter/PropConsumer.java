package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.Prop;


/**
 * Every accepted Prop is handled with the realm captured at creation, not one looked up later.
 */
final class PropConsumer implements com.annimon.stream.function.Consumer {
   private final io.realm.Realm realm;

   private PropConsumer(io.realm.Realm realm) {
      this.realm = realm;
   }

   public static com.annimon.stream.function.Consumer create(io.realm.Realm realm) {
      return new PropConsumer(realm);
   }

   @Override
   public void accept(Object value) {
      ChatPresenter.saveProp(this.realm, (Prop)value);
   }
}
