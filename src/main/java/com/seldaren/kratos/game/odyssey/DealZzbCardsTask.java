package com.seldaren.kratos.game.odyssey;

/**
 * Runs fragment.redealZzb() when posted and keeps the fragment referenced until then.
 */
final class DealZzbCardsTask implements Runnable {
    private final LiveOdysseyGameFragment fragment;

    private DealZzbCardsTask(final LiveOdysseyGameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable of(final LiveOdysseyGameFragment fragment) {
        return new DealZzbCardsTask(fragment);
    }

    @Override
    public void run() {
        this.fragment.redealZzb();
    }
}
