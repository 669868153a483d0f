/*
 * Packs the fragment's finishActivity call into a Runnable so that code running tasks later can
 * trigger it.
 */
package com.seldaren.kratos.view.fragment;


/**
 * Defers finishActivity on the fragment captured at creation; every run repeats the call.
 */
final class LiveFragmentFinishActivityTask implements Runnable {
    private final LiveFragment fragment;

    private LiveFragmentFinishActivityTask(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    public static Runnable create(LiveFragment liveFragment) {
        return new LiveFragmentFinishActivityTask(liveFragment);
    }

    private static Runnable newInstance(LiveFragment liveFragment) {
        return new LiveFragmentFinishActivityTask(liveFragment);
    }

    @Override
    public void run() {
        // The fragment is used in whatever state it has when the task runs, not the state it had
        // when the task was made.
        this.fragment.finishActivity();
    }
}
