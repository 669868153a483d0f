/*
 * Bundles a card game presenter with two maps into a Runnable, so that whatever runs it later
 * calls the presenter's blackjack table refresh with exactly those maps.
 */
package com.seldaren.kratos.presenter;

import java.util.Map;

final class CacheUpdateRunnable implements Runnable {
    private final CardGamePresenter seatPresenter;
    private final Map firstMap;
    private final Map secondMap;

    private CacheUpdateRunnable(CardGamePresenter presenter, Map firstMap, Map secondMap) {
        this.seatPresenter = presenter;
        this.firstMap = firstMap;
        this.secondMap = secondMap;
    }

    public static Runnable create(CardGamePresenter presenter, Map firstMap, Map secondMap) {
        return new CacheUpdateRunnable(presenter, firstMap, secondMap);
    }

    @Override
    public void run() {
        // The maps reach refreshBlackJackTable in the order given to create, so swapping them at
        // the call site swaps the presenter's arguments.
        this.seatPresenter.refreshBlackJackTable(this.firstMap, this.secondMap);
    }
}
