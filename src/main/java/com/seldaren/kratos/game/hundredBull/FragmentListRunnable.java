/*
 * Defers the fragment's initSeatList as a Runnable, capturing the list at creation.
 */
package com.seldaren.kratos.game.hundredBull;

import java.util.List;

final class FragmentListRunnable implements Runnable {
    private final LiveHundredBullGameFragment fragment;
    /**
     * Stored by reference, so any elements added or removed before run are what initSeatList
     * receives.
     */
    private final List list;

    private FragmentListRunnable(LiveHundredBullGameFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    /**
     * Each call makes a new runnable; nothing is shared between instances.
     */
    public static Runnable create(LiveHundredBullGameFragment fragment, List list) {
        return new FragmentListRunnable(fragment, list);
    }

    private static Runnable newInstance(LiveHundredBullGameFragment fragment, List list) {
        return new FragmentListRunnable(fragment, list);
    }

    @Override
    public void run() {
        this.fragment.initSeatList(this.list);
    }
}
