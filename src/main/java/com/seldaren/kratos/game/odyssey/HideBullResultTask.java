package com.seldaren.kratos.game.odyssey;

/**
 * Runs fragment.onReset() when posted and keeps the fragment referenced until then.
 */
final class HideBullResultTask implements Runnable {
    private final LiveOdysseyGameFragment fragment;

    private HideBullResultTask(final LiveOdysseyGameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable of(final LiveOdysseyGameFragment fragment) {
        return new HideBullResultTask(fragment);
    }

    @Override
    public void run() {
        this.fragment.onReset();
    }
}
