/*
 * Packages a deferred tab switch as a Runnable: the tab index is captured when the task is created
 * and applied to the held LiveFragment only when it runs.
 */
package com.seldaren.kratos.view.fragment;

final class LiveFragmentDelayedTask implements Runnable {
    private final LiveFragment fragment;
    private final int tabIndex;

    private LiveFragmentDelayedTask(LiveFragment liveFragment, int tabIndex) {
        this.fragment = liveFragment;
        this.tabIndex = tabIndex;
    }

    public static Runnable create(LiveFragment liveFragment, int tabIndex) {
        return new LiveFragmentDelayedTask(liveFragment, tabIndex);
    }

    private static Runnable newInstance(LiveFragment liveFragment, int tabIndex) {
        return new LiveFragmentDelayedTask(liveFragment, tabIndex);
    }

    @Override
    public void run() {
        // For example, create(fragment, 2).run() calls fragment.showTab(2), whichever tab is
        // showing at that moment.
        this.fragment.showTab(this.tabIndex);
    }
}
