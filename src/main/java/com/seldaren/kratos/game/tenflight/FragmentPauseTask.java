/*
 * Wraps the fragment's revealBankerCards call in a Runnable so it can be scheduled for later.
 */
package com.seldaren.kratos.game.tenflight;

final class FragmentPauseTask implements Runnable {
    private final LiveTenFlightGameFragment fragment;

    private FragmentPauseTask(LiveTenFlightGameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(LiveTenFlightGameFragment fragment) {
        return new FragmentPauseTask(fragment);
    }

    private static Runnable newInstance(LiveTenFlightGameFragment fragment) {
        return new FragmentPauseTask(fragment);
    }

    @Override
    public void run() {
        // Calls straight through on the running thread; the task adds no state or checks of its
        // own.
        this.fragment.revealBankerCards();
    }
}
