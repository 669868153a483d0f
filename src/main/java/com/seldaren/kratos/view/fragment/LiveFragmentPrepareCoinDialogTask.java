/*
 * Packs the fragment's prepareCoinDialog call into a Runnable so that code which runs tasks later
 * can trigger it.
 */
package com.seldaren.kratos.view.fragment;


/**
 * Defers prepareCoinDialog on the fragment captured at creation; every run repeats the call.
 */
final class LiveFragmentPrepareCoinDialogTask implements Runnable {
    private final LiveFragment fragment;

    private LiveFragmentPrepareCoinDialogTask(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    public static Runnable create(LiveFragment liveFragment) {
        return new LiveFragmentPrepareCoinDialogTask(liveFragment);
    }

    private static Runnable newInstance(LiveFragment liveFragment) {
        return new LiveFragmentPrepareCoinDialogTask(liveFragment);
    }

    @Override
    public void run() {
        // The call goes to the fragment captured at creation, in whatever state that fragment is
        // in when the task runs.
        this.fragment.prepareCoinDialog();
    }
}
