/*
 * A Runnable that stores a presenter and a list at creation and, each time it runs, passes that
 * list to the presenter's showGroups.
 */
package com.seldaren.kratos.presenter;

import java.util.List;

final class ShareGroupRunnable implements Runnable {
    private final LiveShareFragmentPresenter owner;
    /**
     * Only the reference is stored, so changes made to the list before run are what showGroups
     * receives.
     */
    private final List items;

    private ShareGroupRunnable(LiveShareFragmentPresenter owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    private static Runnable wrap(LiveShareFragmentPresenter owner, List items) {
        return new ShareGroupRunnable(owner, items);
    }

    @Override
    public void run() {
        owner.showGroups(this.items);
    }

    public static Runnable create(LiveShareFragmentPresenter owner, List items) {
        return ShareGroupRunnable.wrap(owner, items);
    }
}
