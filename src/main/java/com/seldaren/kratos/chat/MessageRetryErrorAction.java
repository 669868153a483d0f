/*
 * RxJava error handler that binds one message when created, so a later failure is reported against
 * that message.
 */
package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.response.Message;

/**
 * Logs the received Throwable and marks the stored message UPLOAD_FAIL by id.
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
        ((Throwable) obj).printStackTrace();
        // Unlike MessageErrorAction, which calls notifyUploadFailed, this handler goes through the
        // silent variant.
        ChatMessageSender.notifyUploadFailedSilently(this.message);
    }
}
