package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.response.Message;
import com.seldaren.kratos.util.BitmapUtils;

import rx.functions.Action1;

/**
 * Binds a message and index so a later emission can start that user bitmap upload.
 */
final class MessageIndexAction2 implements Action1 {
  private final Message message;
  private final int index;

  private MessageIndexAction2(Message message, int index) {
    this.message = message;
    this.index = index;
  }

  @Override
  public void call(Object value) {
    // A value that is not a BitmapUtils.ActionCallback throws ClassCastException here. Null passes
    // through.
    ChatMessageSender.startUserBitmapUpload(this.message, this.index, (BitmapUtils.ActionCallback) value);
  }

  public static Action1 create(Message message, int index) {
    return new MessageIndexAction2(message, index);
  }
}
