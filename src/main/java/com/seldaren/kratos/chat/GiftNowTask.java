/*
 * Defers a gift send: create captures the GiftNow, sender, ChatType, target user, id, index and
 * RelationType, and run passes them to ChatMessageSender.sendGiftRequest in that same order.
 */
package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.socket.request.ChatType;

final class GiftNowTask implements Runnable {
  /**
   * Held by reference, so run uses the gift's state at execution time.
   */
  private final GiftNow gift;
  private final User user;
  private final ChatType chatType;
  private final User targetUser;
  private final long id;
  private final int index;
  private final RelationType relationType;

  private GiftNowTask(GiftNow gift, User user, ChatType chatType, User targetUser, long id,
      int index, RelationType relationType) {
    this.gift = gift;
    this.user = user;
    this.chatType = chatType;
    this.targetUser = targetUser;
    this.id = id;
    this.index = index;
    this.relationType = relationType;
  }

  @Override
  public void run() {
    // user and targetUser are both User, so the compiler cannot catch a swap; the order must stay
    // that of sendGiftRequest.
    ChatMessageSender.sendGiftRequest(this.gift, this.user, this.chatType, this.targetUser, this.id, this.index, this.relationType);
  }

  public static Runnable create(GiftNow gift, User user, ChatType chatType, User targetUser, long id,
      int index, RelationType relationType) {
    return new GiftNowTask(gift, user, chatType, targetUser, id, index, relationType);
  }
}
