/*
 * Defers fragment.showWinFlyCoins() until the Runnable runs, keeping a strong reference to the
 * fragment meanwhile. Instances come only from of().
 */
package com.seldaren.kratos.game.odyssey;

final class ShowWinFlyCoinsTask implements Runnable {
    private final LiveOdysseyGameFragment fragment;

    private ShowWinFlyCoinsTask(final LiveOdysseyGameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable of(final LiveOdysseyGameFragment fragment) {
        return new ShowWinFlyCoinsTask(fragment);
    }

    @Override
    public void run() {
        this.fragment.showWinFlyCoins();
    }
}
