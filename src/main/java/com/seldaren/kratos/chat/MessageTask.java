/*
 * Holds one Message and, when run, passes it to ChatMessageSender.updateUploadingById; create is
 * the only way to build it.
 */
package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.response.Message;

final class MessageTask implements Runnable {
  private final Message message;

  private MessageTask(Message message) {
    this.message = message;
  }

  @Override
  public void run() {
    ChatMessageSender.updateUploadingById(this.message);
  }

  public static Runnable create(Message message) {
    return new MessageTask(message);
  }
}
