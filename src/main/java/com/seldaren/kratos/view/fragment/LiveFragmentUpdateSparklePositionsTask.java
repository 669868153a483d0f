/*
 * Packs the fragment's updateSparklePositions call into a Runnable so that it can be handed to
 * code that runs it later, possibly more than once.
 */
package com.seldaren.kratos.view.fragment;


/**
 * Defers updateSparklePositions on the fragment captured at creation; every run repeats the call.
 */
final class LiveFragmentUpdateSparklePositionsTask implements Runnable {
    private final LiveFragment fragment;

    private LiveFragmentUpdateSparklePositionsTask(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    public static Runnable create(LiveFragment liveFragment) {
        return new LiveFragmentUpdateSparklePositionsTask(liveFragment);
    }

    private static Runnable newInstance(LiveFragment liveFragment) {
        return new LiveFragmentUpdateSparklePositionsTask(liveFragment);
    }

    @Override
    public void run() {
        // Works on the fragment captured at creation, in whatever state that fragment has when the
        // task runs.
        this.fragment.updateSparklePositions();
    }
}
