/*
 * Holds one Message and, when run, passes it to ChatMessageSender.updateUploadingByLocalId; create
 * is the only way to build one.
 */
package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.response.Message;

final class MessageRefreshTask implements Runnable {
  private final Message message;

  private MessageRefreshTask(Message message) {
    this.message = message;
  }

  @Override
  public void run() {
    ChatMessageSender.updateUploadingByLocalId(this.message);
  }

  public static Runnable create(Message message) {
    return new MessageRefreshTask(message);
  }
}
