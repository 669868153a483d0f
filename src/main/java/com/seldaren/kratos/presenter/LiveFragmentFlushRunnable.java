/*
 * Carries the map of pending gift repeat counts to the presenter's static flush; the presenter
 * posts one of these 500 ms after each finished repeat, and each run sends every total and then
 * empties the map.
 */
package com.seldaren.kratos.presenter;

import java.util.Map;

final class LiveFragmentFlushRunnable implements Runnable {

    private final Map counts;

    private LiveFragmentFlushRunnable(Map counts) {
        this.counts = counts;
    }

    public static Runnable create(Map counts) {
        return new LiveFragmentFlushRunnable(counts);
    }

    @Override
    public void run() {
        // This is a static call; the captured map is passed on without any presenter instance.
        LiveFragmentPresenter.flushCounts(this.counts);
    }
}
