package com.seldaren.kratos.live.theme;

/**
 * Defers deliverTheme for one task until run; each run repeats the reload.
 */
final class ThemeReloadTask implements Runnable {
    private final LiveThemeService.LiveThemeTask task;

    private ThemeReloadTask(LiveThemeService.LiveThemeTask task) {
        this.task = task;
    }

    public static Runnable forTask(LiveThemeService.LiveThemeTask task) {
        return new ThemeReloadTask(task);
    }

    private static Runnable newForTask(LiveThemeService.LiveThemeTask task) {
        return new ThemeReloadTask(task);
    }

    @Override
    public void run() {
        LiveThemeService.deliverTheme(task);
    }
}
