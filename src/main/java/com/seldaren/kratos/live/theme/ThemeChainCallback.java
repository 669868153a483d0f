/*
 * Continuation created by prepareTheme when the theme folder did not exist. After the resource zip
 * is downloaded and unzipped, it resumes at onResourceZipFetched, which either downloads the
 * animation zip or finishes when the theme has no animation URL. Its fields carry the animation
 * paths computed up front and the caller's final callback.
 */
package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;

final class ThemeChainCallback implements ThemeResourceCache.ThemeCallback {
    private final String animationZipUrl;
    private final ThemeResourceCache.ThemeCallback callback;
    private final LiveTheme theme;
    private final String themeDir;
    private final String animationZipName;
    private final String animationZipPath;

    private ThemeChainCallback(String animationZipUrl, ThemeResourceCache.ThemeCallback callback, LiveTheme theme, String themeDir, String animationZipName, String animationZipPath) {
        this.animationZipUrl = animationZipUrl;
        this.callback = callback;
        this.theme = theme;
        this.themeDir = themeDir;
        this.animationZipName = animationZipName;
        this.animationZipPath = animationZipPath;
    }

    public static ThemeResourceCache.ThemeCallback create(String animationZipUrl, ThemeResourceCache.ThemeCallback callback, LiveTheme theme, String themeDir, String animationZipName, String animationZipPath) {
        return new ThemeChainCallback(animationZipUrl, callback, theme, themeDir, animationZipName, animationZipPath);
    }

    @Override
    public void onThemeReady(LiveTheme result) {
        // callback is the caller's own, so it gets onThemeReady only after the animation step has
        // ended.
        ThemeResourceCache.onResourceZipFetched(animationZipUrl, callback, theme, themeDir, animationZipName, animationZipPath, result);
    }
}
