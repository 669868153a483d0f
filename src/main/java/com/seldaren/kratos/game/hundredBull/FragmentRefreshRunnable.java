/*
 * Packages a call to the fragment's settleRound as a Runnable that holds only the fragment
 * reference.
 */
package com.seldaren.kratos.game.hundredBull;


final class FragmentRefreshRunnable implements Runnable {
    private final LiveHundredBullGameFragment fragment;

    private FragmentRefreshRunnable(LiveHundredBullGameFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call returns a new runnable; the fragment stays referenced until the runnable runs or
     * is dropped.
     */
    public static Runnable create(LiveHundredBullGameFragment fragment) {
        return new FragmentRefreshRunnable(fragment);
    }

    private static Runnable newInstance(LiveHundredBullGameFragment fragment) {
        return new FragmentRefreshRunnable(fragment);
    }

    @Override
    public void run() {
        this.fragment.settleRound();
    }
}
