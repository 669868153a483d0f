/*
 * Defers a group text send: create captures the text, ChatType, User, Group and id, and run later
 * hands them unchanged and in that order to ChatMessageSender.sendGroupTextRequest.
 */
package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.response.Group;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.socket.request.ChatType;

final class ChatTargetTask implements Runnable {
  private final String text;
  private final ChatType chatType;
  private final User user;
  /**
   * The User and Group are held by reference, so run sends them as they stand when it executes,
   * not as they were at create.
   */
  private final Group group;
  private final long id;

  private ChatTargetTask(String text, ChatType chatType, User user, Group group, long id) {
    this.text = text;
    this.chatType = chatType;
    this.user = user;
    this.group = group;
    this.id = id;
  }

  @Override
  public void run() {
    ChatMessageSender.sendGroupTextRequest(this.text, this.chatType, this.user, this.group, this.id);
  }

  public static Runnable create(String text, ChatType chatType, User user, Group group, long id) {
    return new ChatTargetTask(text, chatType, user, group, id);
  }
}
