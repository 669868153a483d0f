/*
 * Defers an emoji send to a single user: create captures the emoji, sender, ChatType, target user,
 * id, index and RelationType, and run hands all seven to ChatMessageSender.sendUserEmojiRequest.
 * Unlike the group tasks, the target is a User and an index travels with it.
 */
package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.response.EmojiEntity;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.socket.request.ChatType;

final class EmojiSendTask implements Runnable {
  private final EmojiEntity emoji;
  private final User user;
  private final ChatType chatType;
  private final User targetUser;
  private final long id;
  private final int index;
  private final RelationType relationType;

  private EmojiSendTask(EmojiEntity emoji, User user, ChatType chatType, User targetUser, long id,
      int index, RelationType relationType) {
    this.emoji = emoji;
    this.user = user;
    this.chatType = chatType;
    this.targetUser = targetUser;
    this.id = id;
    this.index = index;
    this.relationType = relationType;
  }

  @Override
  public void run() {
    // Both users share the User type, so a swapped order here would still compile; keep it
    // matching sendUserEmojiRequest.
    ChatMessageSender.sendUserEmojiRequest(this.emoji, this.user, this.chatType, this.targetUser, this.id, this.index, this.relationType);
  }

  public static Runnable create(EmojiEntity emoji, User user, ChatType chatType, User targetUser,
      long id, int index, RelationType relationType) {
    return new EmojiSendTask(emoji, user, chatType, targetUser, id, index, relationType);
  }
}
