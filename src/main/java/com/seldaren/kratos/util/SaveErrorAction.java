/*
 * A stateless RxJava error callback for the callback-based save that forwards failures to
 * SaveCallbackSubscriber.logError.
 */
package com.seldaren.kratos.util;

/**
 * The error side of SaveCallbackSubscriber's save: the error is only printed.
 */
final class SaveErrorAction implements rx.functions.Action1 {
    /**
     * A shared singleton, since no per-call state is held.
     */
    private static final SaveErrorAction INSTANCE = new SaveErrorAction();

    private SaveErrorAction() {
    }

    public static rx.functions.Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        // The cast relies on Rx error callbacks receiving a Throwable.
        SaveCallbackSubscriber.logError((Throwable) error);
    }
}
