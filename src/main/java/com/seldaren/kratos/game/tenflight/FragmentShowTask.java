/*
 * Instances come only from create, because the constructor is private; each one keeps a strong
 * reference to its fragment while it is queued.
 */
package com.seldaren.kratos.game.tenflight;

/**
 * Runnable whose run only calls refreshChipSelection on the captured fragment.
 */
final class FragmentShowTask implements Runnable {
    private final LiveTenFlightGameFragment fragment;

    private FragmentShowTask(LiveTenFlightGameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(LiveTenFlightGameFragment fragment) {
        return new FragmentShowTask(fragment);
    }

    private static Runnable newInstance(LiveTenFlightGameFragment fragment) {
        return new FragmentShowTask(fragment);
    }

    @Override
    public void run() {
        // Calls straight through on the running thread; no state is read or changed here.
        this.fragment.refreshChipSelection();
    }
}
