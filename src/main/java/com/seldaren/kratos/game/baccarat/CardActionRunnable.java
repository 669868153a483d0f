package com.seldaren.kratos.game.baccarat;

import com.seldaren.kratos.game.blackJack.Card;

/**
 * Captures the fragment and the card at creation, so every run calls dealZhuangCard with that same
 * card.
 */
final class CardActionRunnable implements Runnable {
    private final LiveBaccaratGameFragment arg$1;
    private final Card arg$2;

    private CardActionRunnable(LiveBaccaratGameFragment liveBaccaratGameFragment, Card card) {
        this.arg$1 = liveBaccaratGameFragment;
        this.arg$2 = card;
    }

    public static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment, Card card) {
        return new CardActionRunnable(liveBaccaratGameFragment, card);
    }

    @Override
    public void run() {
        this.arg$1.dealZhuangCard(this.arg$2);
    }
}
