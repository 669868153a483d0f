package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.response.Message;

import rx.functions.Action1;

/**
 * Passes an Rx error for one captured message to onSendError.
 */
final class MessageErrorAction2 implements Action1 {
  private final Message message;

  private MessageErrorAction2(Message message) {
    this.message = message;
  }

  @Override
  public void call(Object throwable) {
    // A value that is not a Throwable throws ClassCastException.
    ChatMessageSender.onSendError(this.message, (Throwable) throwable);
  }

  public static Action1 create(Message message) {
    return new MessageErrorAction2(message);
  }
}
