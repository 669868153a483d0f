/*
 * Carries the callback and theme across the asynchronous unzip, so the emitted result reaches the
 * right listener for the right theme. create captures both, and call supplies the emitted value.
 */
package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;

/**
 * Receives the Boolean result of an animation unzip and forwards it to onAnimationUnzipped, which
 * notifies the callback whether it is true or false.
 */
final class AnimationUnzipResultAction implements rx.functions.Action1 {
    private final ThemeResourceCache.ThemeCallback callback;
    private final LiveTheme theme;

    private AnimationUnzipResultAction(ThemeResourceCache.ThemeCallback callback, LiveTheme theme) {
        this.callback = callback;
        this.theme = theme;
    }

    public static rx.functions.Action1 create(ThemeResourceCache.ThemeCallback callback, LiveTheme theme) {
        return new AnimationUnzipResultAction(callback, theme);
    }

    @Override
    public void call(Object result) {
        // A null emission passes the cast as a null Boolean; any other non-Boolean throws
        // ClassCastException.
        ThemeResourceCache.onAnimationUnzipped(callback, theme, (Boolean) result);
    }
}
