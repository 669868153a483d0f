/*
 * Continuation created by prepareTheme when the theme folder already existed but at least one zip
 * was not yet unzipped. After the resource step reports ready, it calls fetchAnimationOrFinish,
 * which reuses an unzipped animation folder or an existing .zip before downloading. The
 * animationCached flag is read before the resource step starts and is not checked again here.
 */
package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;

final class ThemeResourceFetchCallback implements ThemeResourceCache.ThemeCallback {
    private final String animationZipUrl;
    private final ThemeResourceCache.ThemeCallback callback;
    private final LiveTheme theme;
    private final String themeDir;
    private final String animationZipName;
    private final String animationZipPath;
    private final boolean animationCached;

    private ThemeResourceFetchCallback(String animationZipUrl, ThemeResourceCache.ThemeCallback callback, LiveTheme theme, String themeDir, String animationZipName, String animationZipPath, boolean animationCached) {
        this.animationZipUrl = animationZipUrl;
        this.callback = callback;
        this.theme = theme;
        this.themeDir = themeDir;
        this.animationZipName = animationZipName;
        this.animationZipPath = animationZipPath;
        this.animationCached = animationCached;
    }

    public static ThemeResourceCache.ThemeCallback create(String animationZipUrl, ThemeResourceCache.ThemeCallback callback, LiveTheme theme, String themeDir, String animationZipName, String animationZipPath, boolean animationCached) {
        return new ThemeResourceFetchCallback(animationZipUrl, callback, theme, themeDir, animationZipName, animationZipPath, animationCached);
    }

    @Override
    public void onThemeReady(LiveTheme result) {
        // callback is the caller's final one, and result is used only when there is no animation
        // URL.
        ThemeResourceCache.fetchAnimationOrFinish(animationZipUrl, callback, theme, themeDir, animationZipName, animationZipPath, animationCached, result);
    }
}
