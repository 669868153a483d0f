/*
 * A Runnable that keeps a presenter and a list and, when run, passes both to the static
 * LiveShareFragmentPresenter.showShareList.
 */
package com.seldaren.kratos.presenter;

import java.util.List;

final class ShareListRunnable implements Runnable {
    private final LiveShareFragmentPresenter owner;
    private final List items;

    private ShareListRunnable(LiveShareFragmentPresenter owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    private static Runnable wrap(LiveShareFragmentPresenter owner, List items) {
        return new ShareListRunnable(owner, items);
    }

    @Override
    public void run() {
        // The presenter is passed in as an argument because showShareList is static.
        LiveShareFragmentPresenter.showShareList(this.owner, this.items);
    }

    public static Runnable create(LiveShareFragmentPresenter owner, List items) {
        return ShareListRunnable.wrap(owner, items);
    }
}
