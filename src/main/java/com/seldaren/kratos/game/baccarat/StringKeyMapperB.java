/*
 * Same mapping as StringKeyMapperA: a single shared Function passes each String id to
 * LiveBaccaratGameFragment.parsePokerCardById and returns its result.
 */
package com.seldaren.kratos.game.baccarat;

import com.annimon.stream.function.Function;

final class StringKeyMapperB implements Function {
    private static final StringKeyMapperB INSTANCE = new StringKeyMapperB();

    private StringKeyMapperB() {
    }

    public static Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // Any input that is not a String throws ClassCastException.
        return LiveBaccaratGameFragment.parsePokerCardById((String) obj);
    }
}
