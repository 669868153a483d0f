/*
 * Wraps a list so that running it passes that list to
 * MainTabPageActivityPresenter.saveGroupsToRealm on whichever thread executes the Runnable.
 */
package com.seldaren.kratos.presenter;

import java.util.List;

final class ListRefreshRunnable implements Runnable {
    private final List items;

    private ListRefreshRunnable(List items) {
        this.items = items;
    }

    public static Runnable create(List items) {
        return new ListRefreshRunnable(items);
    }

    @Override
    public void run() {
        MainTabPageActivityPresenter.saveGroupsToRealm(items);
    }
}
