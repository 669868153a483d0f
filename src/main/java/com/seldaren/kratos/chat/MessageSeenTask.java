/*
 * Holds one Message and, when run, passes it to ChatMessageSender.retryUserAudioSend; create is
 * the only way to build it.
 */
package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.response.Message;

final class MessageSeenTask implements Runnable {
  private final Message message;

  private MessageSeenTask(Message message) {
    this.message = message;
  }

  @Override
  public void run() {
    ChatMessageSender.retryUserAudioSend(this.message);
  }

  public static Runnable create(Message message) {
    return new MessageSeenTask(message);
  }
}
