/*
 * Subscriber action for the resource unzip result, which runs on the main thread. It passes the
 * captured callback and theme, together with the unzip flag, to
 * ThemeResourceCache.onResourceUnzipped, which continues the chain whatever the flag is.
 */
package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;

final class ResourceUnzipResultAction implements rx.functions.Action1 {
    private final ThemeResourceCache.ThemeCallback callback;
    private final LiveTheme theme;

    private ResourceUnzipResultAction(ThemeResourceCache.ThemeCallback callback, LiveTheme theme) {
        this.callback = callback;
        this.theme = theme;
    }

    public static rx.functions.Action1 create(ThemeResourceCache.ThemeCallback callback, LiveTheme theme) {
        return new ResourceUnzipResultAction(callback, theme);
    }

    @Override
    public void call(Object result) {
        ThemeResourceCache.onResourceUnzipped(callback, theme, (Boolean) result);
    }
}
