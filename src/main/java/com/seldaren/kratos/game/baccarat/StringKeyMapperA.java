/*
 * Shared stateless Function that turns a String id into whatever
 * LiveBaccaratGameFragment.parsePokerCardById returns, for use in stream map calls.
 */
package com.seldaren.kratos.game.baccarat;

import com.annimon.stream.function.Function;

final class StringKeyMapperA implements Function {
    private static final StringKeyMapperA INSTANCE = new StringKeyMapperA();

    private StringKeyMapperA() {
    }

    public static Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // Any input that is not a String fails this cast.
        return LiveBaccaratGameFragment.parsePokerCardById((String) obj);
    }
}
