/*
 * Packages a call to the fragment's playLoseSound as a Runnable that holds only the fragment
 * reference.
 */
package com.seldaren.kratos.game.hundredBull;


final class FragmentStartRunnable implements Runnable {
    private final LiveHundredBullGameFragment fragment;

    private FragmentStartRunnable(LiveHundredBullGameFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new runnable per call; a null fragment fails only when run executes.
     */
    public static Runnable create(LiveHundredBullGameFragment fragment) {
        return new FragmentStartRunnable(fragment);
    }

    private static Runnable newInstance(LiveHundredBullGameFragment fragment) {
        return new FragmentStartRunnable(fragment);
    }

    @Override
    public void run() {
        this.fragment.playLoseSound();
    }
}
