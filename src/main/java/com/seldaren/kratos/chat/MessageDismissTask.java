/*
 * Holds one Message and, when run, passes it to ChatMessageSender.markUploadFailedByLocalId;
 * create is the only way to build one.
 */
package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.response.Message;

final class MessageDismissTask implements Runnable {
  private final Message message;

  private MessageDismissTask(Message message) {
    this.message = message;
  }

  @Override
  public void run() {
    ChatMessageSender.markUploadFailedByLocalId(this.message);
  }

  public static Runnable create(Message message) {
    return new MessageDismissTask(message);
  }
}
