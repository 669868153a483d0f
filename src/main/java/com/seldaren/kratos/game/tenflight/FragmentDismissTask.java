/*
 * Instances come only from create, because the constructor is private, and each keeps a strong
 * reference to its fragment until the task itself is dropped.
 */
package com.seldaren.kratos.game.tenflight;

/**
 * Runnable whose run only calls bindBetAreaViews on the captured fragment.
 */
final class FragmentDismissTask implements Runnable {
    private final LiveTenFlightGameFragment fragment;

    private FragmentDismissTask(LiveTenFlightGameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(LiveTenFlightGameFragment fragment) {
        return new FragmentDismissTask(fragment);
    }

    private static Runnable newInstance(LiveTenFlightGameFragment fragment) {
        return new FragmentDismissTask(fragment);
    }

    @Override
    public void run() {
        // No guard here, so the fragment's own method decides what happens if its views are gone.
        this.fragment.bindBetAreaViews();
    }
}
