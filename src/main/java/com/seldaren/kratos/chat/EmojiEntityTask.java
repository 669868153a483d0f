/*
 * Defers a group emoji send: create captures the EmojiEntity, ChatType, User, Group and id, and
 * run passes them unchanged, in the same order, to ChatMessageSender.sendGroupEmojiRequest.
 */
package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.response.EmojiEntity;
import com.seldaren.kratos.data.api.response.Group;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.socket.request.ChatType;

final class EmojiEntityTask implements Runnable {
  /**
   * The emoji is held by reference like the user and group, so run uses its state at execution
   * time rather than at create.
   */
  private final EmojiEntity emoji;
  private final ChatType chatType;
  private final User user;
  private final Group group;
  private final long id;

  private EmojiEntityTask(EmojiEntity emoji, ChatType chatType, User user, Group group, long id) {
    this.emoji = emoji;
    this.chatType = chatType;
    this.user = user;
    this.group = group;
    this.id = id;
  }

  @Override
  public void run() {
    ChatMessageSender.sendGroupEmojiRequest(this.emoji, this.chatType, this.user, this.group, this.id);
  }

  public static Runnable create(EmojiEntity emoji, ChatType chatType, User user, Group group,
      long id) {
    return new EmojiEntityTask(emoji, chatType, user, group, id);
  }
}
