/*
 * Binds a Message and an index to a SuccessCallback; onSuccess casts its result to String and
 * passes all three to ChatMessageSender.uploadUserPhotoRetry.
 */
package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.Message;

final class MessageIndexTextCallback implements SuccessCallback {
  private final Message message;
  private final int index;

  private MessageIndexTextCallback(Message message, int index) {
    this.message = message;
    this.index = index;
  }

  @Override
  public void onSuccess(Object object) {
    // The cast throws ClassCastException for a non-String success value; null passes through
    // unchanged.
    ChatMessageSender.uploadUserPhotoRetry(this.message, this.index, (String) object);
  }

  public static SuccessCallback create(Message message, int index) {
    return new MessageIndexTextCallback(message, index);
  }
}
