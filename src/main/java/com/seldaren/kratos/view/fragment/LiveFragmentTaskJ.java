package com.seldaren.kratos.view.fragment;


/**
 * Defers finishActivity on the fragment captured at creation; every run repeats the call.
 */
final class LiveFragmentTaskJ implements Runnable {
    private final LiveFragment fragment;

    private LiveFragmentTaskJ(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    public static Runnable create(LiveFragment liveFragment) {
        return new LiveFragmentTaskJ(liveFragment);
    }

    private static Runnable newInstance(LiveFragment liveFragment) {
        return new LiveFragmentTaskJ(liveFragment);
    }

    @Override
    public void run() {
        this.fragment.finishActivity();
    }
}
