/*
 * Wraps the fragment's revealDiCards call in a Runnable so it can be passed to code that runs
 * tasks later; create returns one tied to the given fragment.
 */
package com.seldaren.kratos.game.tenflight;

final class FragmentBindTask implements Runnable {
    private final LiveTenFlightGameFragment fragment;

    private FragmentBindTask(LiveTenFlightGameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(LiveTenFlightGameFragment fragment) {
        return new FragmentBindTask(fragment);
    }

    private static Runnable newInstance(LiveTenFlightGameFragment fragment) {
        return new FragmentBindTask(fragment);
    }

    @Override
    public void run() {
        // The call happens on whichever thread runs the task; nothing here switches threads.
        this.fragment.revealDiCards();
    }
}
