package com.seldaren.kratos.view.fragment;


/**
 * Defers updateSparklePositions on the fragment captured at creation; every run repeats the call.
 */
final class LiveFragmentTaskI implements Runnable {
    private final LiveFragment fragment;

    private LiveFragmentTaskI(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    public static Runnable create(LiveFragment liveFragment) {
        return new LiveFragmentTaskI(liveFragment);
    }

    private static Runnable newInstance(LiveFragment liveFragment) {
        return new LiveFragmentTaskI(liveFragment);
    }

    @Override
    public void run() {
        this.fragment.updateSparklePositions();
    }
}
