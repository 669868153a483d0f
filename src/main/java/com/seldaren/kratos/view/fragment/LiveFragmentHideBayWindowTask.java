/*
 * Packs the fragment's hideBayWindow call into a Runnable so that it can be handed to code that
 * runs it later.
 */
package com.seldaren.kratos.view.fragment;


/**
 * Defers hideBayWindow on the fragment captured at creation; every run repeats the call.
 */
final class LiveFragmentHideBayWindowTask implements Runnable {
    private final LiveFragment fragment;

    private LiveFragmentHideBayWindowTask(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    public static Runnable create(LiveFragment liveFragment) {
        return new LiveFragmentHideBayWindowTask(liveFragment);
    }

    private static Runnable newInstance(LiveFragment liveFragment) {
        return new LiveFragmentHideBayWindowTask(liveFragment);
    }

    @Override
    public void run() {
        // The fragment is taken as it stands when the task runs, not as it was when the task was
        // created.
        this.fragment.hideBayWindow();
    }
}
