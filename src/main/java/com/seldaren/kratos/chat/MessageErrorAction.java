package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.response.Message;

/**
 * Forwards the received Throwable and the stored message to ChatMessageSender.onGroupResizeError.
 */
final class MessageErrorAction implements rx.functions.Action1 {
    private final Message message;

    private MessageErrorAction(Message message) {
        this.message = message;
    }

    public static rx.functions.Action1 create(Message message) {
        return new MessageErrorAction(message);
    }

    @Override
    public void call(Object obj) {
        ChatMessageSender.onGroupResizeError(this.message, (Throwable) obj);
    }
}
