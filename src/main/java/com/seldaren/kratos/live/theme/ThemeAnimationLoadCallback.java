/*
 * Continuation used by loadThemeAnimation when the animation zip must be fetched first. Once the
 * fetch chain reports ready, it goes back through onAnimationZipFetched to decode the unzipped
 * frames. It captures the theme folder and the md5 zip name because frame loading needs that path,
 * not the theme it is given.
 */
package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;

final class ThemeAnimationLoadCallback implements ThemeResourceCache.ThemeCallback {
    private final LiveTheme theme;
    private final ThemeResourceCache.BitmapsCallback bitmapsCallback;
    private final String themeDir;
    private final String animationZipName;

    private ThemeAnimationLoadCallback(LiveTheme theme, ThemeResourceCache.BitmapsCallback bitmapsCallback, String themeDir, String animationZipName) {
        this.theme = theme;
        this.bitmapsCallback = bitmapsCallback;
        this.themeDir = themeDir;
        this.animationZipName = animationZipName;
    }

    public static ThemeResourceCache.ThemeCallback create(LiveTheme theme, ThemeResourceCache.BitmapsCallback bitmapsCallback, String themeDir, String animationZipName) {
        return new ThemeAnimationLoadCallback(theme, bitmapsCallback, themeDir, animationZipName);
    }

    @Override
    public void onThemeReady(LiveTheme result) {
        // The result theme passed in is not used downstream; frames are read from
        // themeDir/animationZipName.
        ThemeResourceCache.onAnimationZipFetched(theme, bitmapsCallback, themeDir, animationZipName, result);
    }
}
