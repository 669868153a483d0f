/*
 * Runnable that defers a theme delivery: run calls LiveThemeService.deliverTheme with the task
 * captured by forTask. The delivery happens on whatever thread or handler executes the runnable.
 */
package com.seldaren.kratos.live.theme;

final class ThemeDeliveryTask implements Runnable {
    private final LiveThemeService.LiveThemeTask task;

    private ThemeDeliveryTask(LiveThemeService.LiveThemeTask task) {
        this.task = task;
    }

    public static Runnable forTask(LiveThemeService.LiveThemeTask task) {
        return new ThemeDeliveryTask(task);
    }

    private static Runnable newForTask(LiveThemeService.LiveThemeTask task) {
        return new ThemeDeliveryTask(task);
    }

    @Override
    public void run() {
        LiveThemeService.deliverTheme(task);
    }
}
