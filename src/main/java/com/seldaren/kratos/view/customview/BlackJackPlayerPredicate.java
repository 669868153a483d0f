/*
 * Adapts BetGamePluginSeatItemView.isCardPlayer to the Stream library's Predicate so a stream of
 * Card objects can be filtered with it. It holds no state, so one eagerly built instance is shared
 * by all callers.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.game.blackJack.Card;

final class BlackJackPlayerPredicate implements com.annimon.stream.function.Predicate {
    private static final BlackJackPlayerPredicate INSTANCE = new BlackJackPlayerPredicate();

    private BlackJackPlayerPredicate() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object obj) {
        // A non-Card element fails this cast with ClassCastException before the check runs.
        return BetGamePluginSeatItemView.isCardPlayer((Card) obj);
    }
}
