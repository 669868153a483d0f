package com.seldaren.kratos.game.baccarat;

import com.seldaren.kratos.game.blackJack.Card;

/**
 * Captures a fragment and one card when created, so a later run hands exactly that card to
 * dealXianFromSurplus; both fields are final, so the pairing is fixed at creation.
 */
final class DealXianFromSurplusTask implements Runnable {
    private final LiveBaccaratGameFragment fragment;
    private final Card card;

    private DealXianFromSurplusTask(LiveBaccaratGameFragment liveBaccaratGameFragment, Card card) {
        this.fragment = liveBaccaratGameFragment;
        this.card = card;
    }

    public static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment, Card card) {
        return new DealXianFromSurplusTask(liveBaccaratGameFragment, card);
    }

    @Override
    public void run() {
        this.fragment.dealXianFromSurplus(this.card);
    }
}
