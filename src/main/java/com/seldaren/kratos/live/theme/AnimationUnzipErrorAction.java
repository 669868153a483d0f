/*
 * Shared error handler for the animation unzip observable. It only prints the error's stack trace,
 * so no theme callback is called on this path.
 */
package com.seldaren.kratos.live.theme;

final class AnimationUnzipErrorAction implements rx.functions.Action1 {
    private static final AnimationUnzipErrorAction INSTANCE = new AnimationUnzipErrorAction();

    private AnimationUnzipErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
