package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.EmojiPacketResponse;
import com.seldaren.kratos.data.api.response.User;

import java.util.List;

/**
 * Maps each EmojiPacketResponse using the list and user fixed at creation; apply returns whatever
 * the presenter produces.
 */
final class EmojiPacketMapper implements com.annimon.stream.function.Function {
   private final List list;
   private final User user;

   private EmojiPacketMapper(List list, User user) {
      this.list = list;
      this.user = user;
   }

   public static com.annimon.stream.function.Function create(List list, User user) {
      return new EmojiPacketMapper(list, user);
   }

   @Override
   public Object apply(Object value) {
      return ChatPresenter.markPaidPacket(this.list, this.user, (EmojiPacketResponse)value);
   }
}
