/*
 * Holds one Message and, when run, passes it to ChatMessageSender.retryGroupAudioSend; create is
 * the only way to build it.
 */
package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.response.Message;

final class MessageReadTask implements Runnable {
  private final Message message;

  private MessageReadTask(Message message) {
    this.message = message;
  }

  @Override
  public void run() {
    ChatMessageSender.retryGroupAudioSend(this.message);
  }

  public static Runnable create(Message message) {
    return new MessageReadTask(message);
  }
}
