/*
 * RxJava success action bound to one Message. It casts the emitted value to String and passes both
 * to FileUtils.onMessageResult, so the stream must emit strings.
 */
package com.seldaren.kratos.util;

import com.seldaren.kratos.data.api.response.Message;


import rx.functions.Action1;

final class MessageSuccessAction implements Action1 {
    private final Message message;

    private MessageSuccessAction(Message message) {
        this.message = message;
    }

    public static Action1 create(Message message) {
        return new MessageSuccessAction(message);
    }

    @Override
    public void call(Object object) {
        FileUtils.onMessageResult(this.message, (String) object);
    }

    private static Action1 createInternal(Message message) {
        return new MessageSuccessAction(message);
    }
}
