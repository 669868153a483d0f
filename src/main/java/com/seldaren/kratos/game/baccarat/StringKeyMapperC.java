package com.seldaren.kratos.game.baccarat;

import com.a.a.a.e;

/**
 * Holds no state, so a single shared instance is reused.
 */
final class StringKeyMapperC implements e {
    private static final StringKeyMapperC INSTANCE = new StringKeyMapperC();

    private StringKeyMapperC() {
    }

    public static e instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // Input must be a String or the cast throws.
        return LiveBaccaratGameFragment.parsePokerCardByIndex((String) obj);
    }
}
