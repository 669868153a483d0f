/*
 * A stateless RxJava error callback that forwards a failed bitmap save to
 * SaveBitmapSubscriber.logError.
 */
package com.seldaren.kratos.util;

/**
 * The error side of SaveBitmapSubscriber's save: the error is only printed.
 */
final class SaveBitmapErrorAction implements rx.functions.Action1 {
    /**
     * One shared instance is enough because the action holds no state.
     */
    private static final SaveBitmapErrorAction INSTANCE = new SaveBitmapErrorAction();

    private SaveBitmapErrorAction() {
    }

    public static rx.functions.Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        // The cast relies on Rx error callbacks receiving a Throwable.
        SaveBitmapSubscriber.logError((Throwable) error);
    }
}
