/*
 * Connects an Rx download to the theme cache. create captures the final zip path, theme, theme
 * directory, zip name and callback. call then passes them, together with the emitted path of the
 * downloaded file, to the static ThemeResourceCache.renameAndUnzipResource in one step.
 */
package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;

/**
 * Success handler for resource zip downloads. It receives the downloaded temp file path and hands
 * it to renameAndUnzipResource, which moves it to zipPath, the final ".zip" path, before
 * unzipping.
 */
final class ResourceDownloadSuccessAction implements rx.functions.Action1 {
    private final String zipPath;
    private final LiveTheme theme;
    private final String themeDir;
    private final String zipName;
    private final ThemeResourceCache.ThemeCallback callback;

    private ResourceDownloadSuccessAction(String zipPath, LiveTheme theme, String themeDir, String zipName, ThemeResourceCache.ThemeCallback callback) {
        this.zipPath = zipPath;
        this.theme = theme;
        this.themeDir = themeDir;
        this.zipName = zipName;
        this.callback = callback;
    }

    public static rx.functions.Action1 create(String zipPath, LiveTheme theme, String themeDir, String zipName, ThemeResourceCache.ThemeCallback callback) {
        return new ResourceDownloadSuccessAction(zipPath, theme, themeDir, zipName, callback);
    }

    @Override
    public void call(Object path) {
        // The emitted value is cast to String, so a non-String item throws ClassCastException
        // before the cache is reached. A null passes the cast unchanged.
        ThemeResourceCache.renameAndUnzipResource(zipPath, theme, themeDir, zipName, callback, (String) path);
    }
}
