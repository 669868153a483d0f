package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.response.Message;

/**
 * Forwards the received Throwable and the stored message to ChatMessageSender.onUserUploadError.
 */
final class MessageRetryErrorAction implements rx.functions.Action1 {
    private final Message message;

    private MessageRetryErrorAction(Message message) {
        this.message = message;
    }

    public static rx.functions.Action1 create(Message message) {
        return new MessageRetryErrorAction(message);
    }

    @Override
    public void call(Object obj) {
        ChatMessageSender.onUserUploadError(this.message, (Throwable) obj);
    }
}
