package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.realm.RealmEmojiPacket;


/**
 * Stateless, so one shared instance; values must be RealmEmojiPacket or null, else
 * ClassCastException.
 */
final class RealmEmojiPacketMapper implements com.a.a.a.e {
   private static final RealmEmojiPacketMapper INSTANCE = new RealmEmojiPacketMapper();

   private RealmEmojiPacketMapper() {
   }

   public static com.a.a.a.e getInstance() {
      return INSTANCE;
   }

   @Override
   public Object apply(Object value) {
      return ChatPresenter.access$3700((RealmEmojiPacket)value);
   }
}
