/*
 * Holds one Message and, when run, passes it to ChatMessageSender.retryUserAudioUpload; create is
 * the only way to build it.
 */
package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.response.Message;

final class MessageAckTask implements Runnable {
  private final Message message;

  private MessageAckTask(Message message) {
    this.message = message;
  }

  @Override
  public void run() {
    ChatMessageSender.retryUserAudioUpload(this.message);
  }

  public static Runnable create(Message message) {
    return new MessageAckTask(message);
  }
}
