package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.response.Message;

/**
 * Logs the received Throwable and marks the stored message UPLOAD_FAIL by localId.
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
        ((Throwable) obj).printStackTrace();
        ChatMessageSender.notifyUploadFailed(this.message);
    }
}
