/*
 * RxJava Action1 that binds a message and an int when created and later forwards both, with the
 * emitted callback, to ChatMessageSender.startUserBitmapUpload.
 */
package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.response.Message;
import com.seldaren.kratos.util.BitmapUtils;

final class MessageIndexAction implements rx.functions.Action1 {
    private final Message message;
    private final int index;

    private MessageIndexAction(Message message, int i) {
        this.message = message;
        this.index = i;
    }

    public static rx.functions.Action1 create(Message message, int i) {
        return new MessageIndexAction(message, i);
    }

    @Override
    public void call(Object obj) {
        // The raw Action1 gives no type check, so a non-ActionCallback value fails with
        // ClassCastException.
        ChatMessageSender.startUserBitmapUpload(this.message, this.index, (BitmapUtils.ActionCallback) obj);
    }
}
