/*
 * Stateless singleton error handler for the animation zip download in ThemeResourceCache. It casts
 * the error to Throwable and prints its stack trace.
 */
package com.seldaren.kratos.live.theme;

final class AnimationDownloadErrorAction implements rx.functions.Action1 {
    private static final AnimationDownloadErrorAction INSTANCE = new AnimationDownloadErrorAction();

    private AnimationDownloadErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
