package com.seldaren.kratos.game.odyssey;

/**
 * Runs fragment.redealBjj() when posted and keeps the fragment referenced until then.
 */
final class DealBjjCardsTask implements Runnable {
    private final LiveOdysseyGameFragment fragment;

    private DealBjjCardsTask(final LiveOdysseyGameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable of(final LiveOdysseyGameFragment fragment) {
        return new DealBjjCardsTask(fragment);
    }

    @Override
    public void run() {
        this.fragment.redealBjj();
    }
}
