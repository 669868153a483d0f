package com.seldaren.kratos.game.odyssey;

/**
 * Runs fragment.redealZx() when posted and keeps the fragment referenced until then.
 */
final class DealZxCardsTask implements Runnable {
    private final LiveOdysseyGameFragment fragment;

    private DealZxCardsTask(final LiveOdysseyGameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable of(final LiveOdysseyGameFragment fragment) {
        return new DealZxCardsTask(fragment);
    }

    @Override
    public void run() {
        this.fragment.redealZx();
    }
}
