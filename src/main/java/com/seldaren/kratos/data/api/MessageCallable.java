package com.seldaren.kratos.data.api;

import com.seldaren.kratos.data.api.response.Message;

import java.util.concurrent.Callable;

/**
 * Binds a message and two strings at creation so the work can run later; call passes them in that
 * order and returns DataClient's result.
 */
final class MessageCallable implements Callable {

    private final Message message;
    private final String firstString;
    private final String secondString;

    private MessageCallable(Message message, String firstString, String secondString) {
        this.message = message;
        this.firstString = firstString;
        this.secondString = secondString;
    }

    public static Callable create(Message message, String firstString, String secondString) {
        return new MessageCallable(message, firstString, secondString);
    }

    @Override
    public Object call() {
        return DataClient.removeMsg(message, firstString, secondString);
    }
}
