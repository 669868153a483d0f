package com.seldaren.kratos.view.fragment;


/**
 * Defers prepareCoinDialog on the fragment captured at creation; every run repeats the call.
 */
final class LiveFragmentTaskQ implements Runnable {
    private final LiveFragment fragment;

    private LiveFragmentTaskQ(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    public static Runnable create(LiveFragment liveFragment) {
        return new LiveFragmentTaskQ(liveFragment);
    }

    private static Runnable newInstance(LiveFragment liveFragment) {
        return new LiveFragmentTaskQ(liveFragment);
    }

    @Override
    public void run() {
        this.fragment.prepareCoinDialog();
    }
}
