/*
 * Captures a fragment and one card when created, so a later run deals exactly that card through
 * dealXianCard; both fields are final, so the card cannot change between creation and run.
 */
package com.seldaren.kratos.game.baccarat;

import com.seldaren.kratos.game.blackJack.Card;

final class DealXianCardTask implements Runnable {
    private final LiveBaccaratGameFragment fragment;
    private final Card card;

    private DealXianCardTask(LiveBaccaratGameFragment liveBaccaratGameFragment, Card card) {
        this.fragment = liveBaccaratGameFragment;
        this.card = card;
    }

    public static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment, Card card) {
        return new DealXianCardTask(liveBaccaratGameFragment, card);
    }

    @Override
    public void run() {
        this.fragment.dealXianCard(this.card);
    }
}
