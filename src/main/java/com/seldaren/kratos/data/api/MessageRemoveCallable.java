/*
 * Defers removal of a message and its files: the factory captures the message and both paths, and
 * call later forwards them to DataClient.
 */
package com.seldaren.kratos.data.api;

import com.seldaren.kratos.data.api.response.Message;

import java.util.concurrent.Callable;

/**
 * Binds a message and its local and resized file paths at creation so DataClient.removeMsg can run
 * later; call passes them in that order and returns DataClient's result.
 */
final class MessageRemoveCallable implements Callable {

    /**
     * Fixed at construction, so running call more than once repeats the removal with the same
     * message and paths.
     */
    private final Message message;
    private final String localPath;
    private final String resizedPath;

    private MessageRemoveCallable(Message message, String localPath, String resizedPath) {
        this.message = message;
        this.localPath = localPath;
        this.resizedPath = resizedPath;
    }

    /**
     * Returns the raw Callable type, so the result of call is typed as Object.
     */
    public static Callable create(Message message, String localPath, String resizedPath) {
        return new MessageRemoveCallable(message, localPath, resizedPath);
    }

    @Override
    public Object call() {
        return DataClient.removeMsg(message, localPath, resizedPath);
    }
}
