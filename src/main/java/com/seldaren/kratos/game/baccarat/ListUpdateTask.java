package com.seldaren.kratos.game.baccarat;

import java.util.List;

/**
 * Defers LiveBaccaratGameFragment.refreshTableChips for the captured fragment and list.
 */
final class ListUpdateTask implements Runnable {
    private final LiveBaccaratGameFragment fragment;
    /**
     * The list is held by reference, so refreshTableChips sees its contents when run executes, not
     * when the task is built.
     */
    private final List list;

    private ListUpdateTask(LiveBaccaratGameFragment liveBaccaratGameFragment, List list) {
        this.fragment = liveBaccaratGameFragment;
        this.list = list;
    }

    public static Runnable of(LiveBaccaratGameFragment liveBaccaratGameFragment, List list) {
        return new ListUpdateTask(liveBaccaratGameFragment, list);
    }

    private static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment, List list) {
        return new ListUpdateTask(liveBaccaratGameFragment, list);
    }

    @Override
    public void run() {
        this.fragment.refreshTableChips(this.list);
    }
}
