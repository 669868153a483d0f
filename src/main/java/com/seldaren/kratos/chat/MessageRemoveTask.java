/*
 * Holds one Message and, when run, passes it to ChatMessageSender.retryGroupAudioUpload; create is
 * the only way to build it.
 */
package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.response.Message;

final class MessageRemoveTask implements Runnable {
  private final Message message;

  private MessageRemoveTask(Message message) {
    this.message = message;
  }

  @Override
  public void run() {
    ChatMessageSender.retryGroupAudioUpload(this.message);
  }

  public static Runnable create(Message message) {
    return new MessageRemoveTask(message);
  }
}
