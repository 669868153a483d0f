/*
 * Captures a FramesImageView and two flags, so a refresh can be queued as a Runnable and run later
 * with the flag values fixed when it was created.
 */
package com.seldaren.kratos.view.customview;

final class FramesImageViewRefreshRunnable implements Runnable {
    private final boolean animated;
    private final boolean reset;
    private final FramesImageView view;

    private FramesImageViewRefreshRunnable(FramesImageView view, boolean animated, boolean reset) {
        this.view = view;
        this.animated = animated;
        this.reset = reset;
    }

    public static Runnable create(FramesImageView view, boolean animated, boolean reset) {
        return new FramesImageViewRefreshRunnable(view, animated, reset);
    }

    private static Runnable createPrivate(FramesImageView view, boolean animated, boolean reset) {
        return new FramesImageViewRefreshRunnable(view, animated, reset);
    }

    @Override
    public void run() {
        // The flags go to refresh in the order create took them: animated first, then reset.
        this.view.refresh(this.animated, this.reset);
    }
}
