package com.seldaren.kratos.live.theme;

/**
 * Defers deliverTheme for one task until run; holding only the task, each run repeats the refresh.
 */
final class ThemeRefreshTask implements Runnable {
    private final LiveThemeService.LiveThemeTask task;

    private ThemeRefreshTask(LiveThemeService.LiveThemeTask task) {
        this.task = task;
    }

    public static Runnable forTask(LiveThemeService.LiveThemeTask task) {
        return new ThemeRefreshTask(task);
    }

    private static Runnable newForTask(LiveThemeService.LiveThemeTask task) {
        return new ThemeRefreshTask(task);
    }

    @Override
    public void run() {
        LiveThemeService.deliverTheme(task);
    }
}
