/*
 * An RxJava Action1 that carries everything renameAndUnzipAnimation needs across an asynchronous
 * download. create captures the target zip path, theme, theme folder, zip name and callback. call
 * adds the path that the download emitted and passes the whole set on.
 */
package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;

/**
 * Animation counterpart of ResourceDownloadSuccessAction. It hands the downloaded temp file path to
 * renameAndUnzipAnimation, which moves it to the final zipPath before unzipping into the matching
 * folder.
 */
final class AnimationDownloadSuccessAction implements rx.functions.Action1 {
    private final String zipPath;
    private final LiveTheme theme;
    private final String themeDir;
    private final String zipName;
    private final ThemeResourceCache.ThemeCallback callback;

    private AnimationDownloadSuccessAction(String zipPath, LiveTheme theme, String themeDir, String zipName, ThemeResourceCache.ThemeCallback callback) {
        this.zipPath = zipPath;
        this.theme = theme;
        this.themeDir = themeDir;
        this.zipName = zipName;
        this.callback = callback;
    }

    public static rx.functions.Action1 create(String zipPath, LiveTheme theme, String themeDir, String zipName, ThemeResourceCache.ThemeCallback callback) {
        return new AnimationDownloadSuccessAction(zipPath, theme, themeDir, zipName, callback);
    }

    @Override
    public void call(Object path) {
        // Each emission starts its own rename and unzip with the same captured arguments. A null
        // emission passes the cast as a null path, and any other non-String throws
        // ClassCastException.
        ThemeResourceCache.renameAndUnzipAnimation(zipPath, theme, themeDir, zipName, callback, (String) path);
    }
}
