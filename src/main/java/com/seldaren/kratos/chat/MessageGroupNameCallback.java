/*
 * Binds a Message and a Group to a SuccessCallback; onSuccess casts its result to String and
 * passes it, after those two, to ChatMessageSender.uploadGroupPhotoByPath.
 */
package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.Group;
import com.seldaren.kratos.data.api.response.Message;

final class MessageGroupNameCallback implements SuccessCallback {
  private final Message message;
  private final Group group;

  private MessageGroupNameCallback(Message message, Group group) {
    this.message = message;
    this.group = group;
  }

  @Override
  public void onSuccess(Object object) {
    // The cast throws ClassCastException if the success value is not a String; a null value passes
    // through as null.
    ChatMessageSender.uploadGroupPhotoByPath(this.message, this.group, (String) object);
  }

  public static SuccessCallback create(Message message, Group group) {
    return new MessageGroupNameCallback(message, group);
  }
}
