package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.game.blackJack.Card;


/**
 * Shared mapper with no state. apply casts its input to Card and returns whatever access$4300
 * produces for it.
 */
final class BetGamePluginSeatMapper implements com.a.a.a.e {
    private static final BetGamePluginSeatMapper instance = new BetGamePluginSeatMapper();

    private BetGamePluginSeatMapper() {
    }

    public static com.a.a.a.e getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return BetGamePluginSeatItemView.access$4300((Card) obj);
    }
}
