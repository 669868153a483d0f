/*
 * Binds a Message to an ApiResultCallback whose onResult ignores the code, text and payload it
 * receives and calls ChatMessageSender.notifyUploadFailed with the bound Message.
 */
package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Message;

final class MessageCodeCallback implements ApiResultCallback {
  private final Message message;

  private MessageCodeCallback(Message message) {
    this.message = message;
  }

  @Override
  public void onResult(DataClient.Code code, String message, Object object) {
    ChatMessageSender.notifyUploadFailed(this.message);
  }

  public static ApiResultCallback create(Message message) {
    return new MessageCodeCallback(message);
  }
}
