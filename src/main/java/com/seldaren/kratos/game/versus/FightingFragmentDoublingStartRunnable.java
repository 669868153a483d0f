package com.seldaren.kratos.game.versus;

/**
 * Deferred showDoublingPhase call; the fragment is fixed when the runnable is created.
 */
final class FightingFragmentDoublingStartRunnable implements Runnable {
    private final FightingFragment fragment;

    private FightingFragmentDoublingStartRunnable(FightingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showDoublingPhase();
    }

    public static Runnable create(FightingFragment fragment) {
        return new FightingFragmentDoublingStartRunnable(fragment);
    }
}
