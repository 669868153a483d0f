/*
 * Wraps the fragment's playLoseSound call in a Runnable so it can be scheduled for later.
 */
package com.seldaren.kratos.game.tenflight;

final class FragmentHideTask implements Runnable {
    private final LiveTenFlightGameFragment fragment;

    private FragmentHideTask(LiveTenFlightGameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(LiveTenFlightGameFragment fragment) {
        return new FragmentHideTask(fragment);
    }

    private static Runnable newInstance(LiveTenFlightGameFragment fragment) {
        return new FragmentHideTask(fragment);
    }

    @Override
    public void run() {
        // Calls straight through on the running thread; the task adds no state or checks of its
        // own.
        this.fragment.playLoseSound();
    }
}
