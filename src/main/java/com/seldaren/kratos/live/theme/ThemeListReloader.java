package com.seldaren.kratos.live.theme;

import java.util.List;

/**
 * Wraps a captured list so LiveThemeService.refreshThemeList can run later as a Runnable.
 */
final class ThemeListReloader implements Runnable {
    private final List themes;

    private ThemeListReloader(List themes) {
        this.themes = themes;
    }

    public static Runnable create(List themes) {
        return new ThemeListReloader(themes);
    }

    @Override
    public void run() {
        LiveThemeService.refreshThemeList(themes);
    }
}
