/*
 * Binds a level index to the fragment so that a later run calls showPointForLevel with that same
 * index. The index is fixed at construction, so each level needs its own instance.
 */
package com.seldaren.kratos.game.odyssey;

final class InvokeWithIndex implements Runnable {
    private final LiveOdysseyGameFragment fragment;
    private final int index;

    private InvokeWithIndex(final LiveOdysseyGameFragment fragment, final int index) {
        this.fragment = fragment;
        this.index = index;
    }

    public static Runnable of(final LiveOdysseyGameFragment fragment, final int index) {
        return new InvokeWithIndex(fragment, index);
    }

    @Override
    public void run() {
        // Reaches a private fragment method through its accessor.
        this.fragment.showPointForLevel(this.index);
    }
}
