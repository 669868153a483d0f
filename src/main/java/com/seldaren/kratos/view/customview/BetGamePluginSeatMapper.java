/*
 * Adapts the static cardPoints method of the seat item view to the stream library's Function
 * interface, so one shared, stateless instance can map Card elements of a stream.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.game.blackJack.Card;


final class BetGamePluginSeatMapper implements com.annimon.stream.function.Function {
    private static final BetGamePluginSeatMapper instance = new BetGamePluginSeatMapper();

    private BetGamePluginSeatMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // The cast is unchecked, so any element that is not a Card throws ClassCastException here.
        return BetGamePluginSeatItemView.cardPoints((Card) obj);
    }
}
