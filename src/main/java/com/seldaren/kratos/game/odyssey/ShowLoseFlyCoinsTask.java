/*
 * Defers fragment.showLoseFlyCoins() until the Runnable runs, keeping a strong reference to the
 * fragment meanwhile. Instances come only from of().
 */
package com.seldaren.kratos.game.odyssey;

final class ShowLoseFlyCoinsTask implements Runnable {
    private final LiveOdysseyGameFragment fragment;

    private ShowLoseFlyCoinsTask(final LiveOdysseyGameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable of(final LiveOdysseyGameFragment fragment) {
        return new ShowLoseFlyCoinsTask(fragment);
    }

    @Override
    public void run() {
        this.fragment.showLoseFlyCoins();
    }
}
