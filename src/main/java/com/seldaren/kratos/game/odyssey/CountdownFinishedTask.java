package com.seldaren.kratos.game.odyssey;

/**
 * Runs fragment.bindRotateCallbacks() when posted and keeps the fragment referenced until then.
 */
final class CountdownFinishedTask implements Runnable {
    private final LiveOdysseyGameFragment fragment;

    private CountdownFinishedTask(final LiveOdysseyGameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable of(final LiveOdysseyGameFragment fragment) {
        return new CountdownFinishedTask(fragment);
    }

    @Override
    public void run() {
        this.fragment.bindRotateCallbacks();
    }
}
