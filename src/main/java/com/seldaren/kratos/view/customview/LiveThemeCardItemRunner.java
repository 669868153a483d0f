/*
 * Wraps a live theme card item view in a Runnable, so running it later calls markUsingInRealm on
 * that view.
 */
package com.seldaren.kratos.view.customview;


final class LiveThemeCardItemRunner implements Runnable {
    /**
     * A strong reference, so a queued runner keeps the view reachable until it is run and
     * discarded.
     */
    private final LiveThemeCardItemView itemView;

    private LiveThemeCardItemRunner(LiveThemeCardItemView liveThemeCardItemView) {
        this.itemView = liveThemeCardItemView;
    }

    public static Runnable create(LiveThemeCardItemView liveThemeCardItemView) {
        return new LiveThemeCardItemRunner(liveThemeCardItemView);
    }

    private static Runnable newInstance(LiveThemeCardItemView liveThemeCardItemView) {
        return new LiveThemeCardItemRunner(liveThemeCardItemView);
    }

    @Override
    public void run() {
        this.itemView.markUsingInRealm();
    }
}
