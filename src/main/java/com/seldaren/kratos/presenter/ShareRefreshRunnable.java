/*
 * A Runnable bound to one LiveShareFragmentPresenter that calls its refreshList on each run. It
 * holds no other state, so the same instance can be run more than once.
 */
package com.seldaren.kratos.presenter;

final class ShareRefreshRunnable implements Runnable {
    private final LiveShareFragmentPresenter owner;

    private ShareRefreshRunnable(LiveShareFragmentPresenter owner) {
        this.owner = owner;
    }

    private static Runnable wrap(LiveShareFragmentPresenter owner) {
        return new ShareRefreshRunnable(owner);
    }

    @Override
    public void run() {
        owner.refreshList();
    }

    public static Runnable create(LiveShareFragmentPresenter owner) {
        return ShareRefreshRunnable.wrap(owner);
    }
}
