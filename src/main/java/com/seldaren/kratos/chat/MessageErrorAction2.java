package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.response.Message;

import rx.functions.Action1;

/**
 * Logs an Rx error for one captured message and marks it UPLOAD_FAIL by id.
 */
final class MessageErrorAction2 implements Action1 {
  private final Message message;

  private MessageErrorAction2(Message message) {
    this.message = message;
  }

  @Override
  public void call(Object throwable) {
    // A value that is not a Throwable throws ClassCastException.
    ((Throwable) throwable).printStackTrace();
    ChatMessageSender.notifyUploadFailedSilently(this.message);
  }

  public static Action1 create(Message message) {
    return new MessageErrorAction2(message);
  }
}
