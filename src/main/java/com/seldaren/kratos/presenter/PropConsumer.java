package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.Prop;


/**
 * Every accepted Prop is handled with the realm captured at creation, not one looked up later.
 */
final class PropConsumer implements com.a.a.a.d {
   private final io.realm.g realm;

   private PropConsumer(io.realm.g realm) {
      this.realm = realm;
   }

   public static com.a.a.a.d create(io.realm.g realm) {
      return new PropConsumer(realm);
   }

   @Override
   public void accept(Object value) {
      ChatPresenter.access$6000(this.realm, (Prop)value);
   }
}
