/*
 * Puts FileUtils.convertMessage for one Message into a Callable. The conversion runs only when the
 * Callable is invoked, and its result becomes the Callable's result.
 */
package com.seldaren.kratos.util;

import com.seldaren.kratos.data.api.response.Message;

import java.util.concurrent.Callable;

final class MessageCallable implements Callable {
    private final Message message;

    private MessageCallable(Message message) {
        this.message = message;
    }

    public static Callable create(Message message) {
        return new MessageCallable(message);
    }

    @Override
    public Object call() {
        return FileUtils.convertMessage(this.message);
    }

    private static Callable createInternal(Message message) {
        return new MessageCallable(message);
    }
}
