package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.realm.RealmEmojiPacket;


/**
 * Stateless, so one shared instance; values must be RealmEmojiPacket or null, else
 * ClassCastException.
 */
final class RealmEmojiPacketMapper implements com.annimon.stream.function.Function {
   private static final RealmEmojiPacketMapper INSTANCE = new RealmEmojiPacketMapper();

   private RealmEmojiPacketMapper() {
   }

   public static com.annimon.stream.function.Function getInstance() {
      return INSTANCE;
   }

   @Override
   public Object apply(Object value) {
      return ChatPresenter.toEmojiResponse((RealmEmojiPacket)value);
   }
}
