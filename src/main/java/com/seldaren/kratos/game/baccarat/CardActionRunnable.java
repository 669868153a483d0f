/*
 * Packs a fragment and one card into a Runnable, so that dealZhuangCard gets that card only when
 * run() is invoked, not at creation.
 */
package com.seldaren.kratos.game.baccarat;

import com.seldaren.kratos.game.blackJack.Card;

final class CardActionRunnable implements Runnable {
    private final LiveBaccaratGameFragment fragment;
    private final Card card;

    private CardActionRunnable(LiveBaccaratGameFragment liveBaccaratGameFragment, Card card) {
        this.fragment = liveBaccaratGameFragment;
        this.card = card;
    }

    /**
     * Each call returns a new instance, so every card gets its own runnable.
     */
    public static Runnable create(LiveBaccaratGameFragment liveBaccaratGameFragment, Card card) {
        return new CardActionRunnable(liveBaccaratGameFragment, card);
    }

    @Override
    public void run() {
        this.fragment.dealZhuangCard(this.card);
    }
}
