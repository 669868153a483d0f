package com.seldaren.kratos.game.odyssey;

/**
 * Runs fragment.settleRound() when posted and keeps the fragment referenced until then.
 */
final class ShowRoundResultTask implements Runnable {
    private final LiveOdysseyGameFragment fragment;

    private ShowRoundResultTask(final LiveOdysseyGameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable of(final LiveOdysseyGameFragment fragment) {
        return new ShowRoundResultTask(fragment);
    }

    @Override
    public void run() {
        this.fragment.settleRound();
    }
}
