package com.seldaren.kratos.game.odyssey;

/**
 * Runs fragment.restoreCards() when posted and keeps the fragment referenced until then.
 */
final class HideWaitTipTask implements Runnable {
    private final LiveOdysseyGameFragment fragment;

    private HideWaitTipTask(final LiveOdysseyGameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable of(final LiveOdysseyGameFragment fragment) {
        return new HideWaitTipTask(fragment);
    }

    @Override
    public void run() {
        this.fragment.restoreCards();
    }
}
