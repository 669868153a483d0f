package com.seldaren.kratos.view.fragment;


/**
 * Defers hideBayWindow on the fragment captured at creation; every run repeats the call.
 */
final class LiveFragmentTaskH implements Runnable {
    private final LiveFragment fragment;

    private LiveFragmentTaskH(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    public static Runnable create(LiveFragment liveFragment) {
        return new LiveFragmentTaskH(liveFragment);
    }

    private static Runnable newInstance(LiveFragment liveFragment) {
        return new LiveFragmentTaskH(liveFragment);
    }

    @Override
    public void run() {
        this.fragment.hideBayWindow();
    }
}
