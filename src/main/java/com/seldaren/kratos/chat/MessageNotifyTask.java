/*
 * Holds one Message and, when run, passes it to ChatMessageSender.markUploadFailedById; create is
 * the only way to build it.
 */
package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.response.Message;

final class MessageNotifyTask implements Runnable {
  private final Message message;

  private MessageNotifyTask(Message message) {
    this.message = message;
  }

  @Override
  public void run() {
    ChatMessageSender.markUploadFailedById(this.message);
  }

  public static Runnable create(Message message) {
    return new MessageNotifyTask(message);
  }
}
