/*
 * Stateless shared Function that maps a String id to whatever
 * LiveBaccaratGameFragment.parsePokerCardById returns for it.
 */
package com.seldaren.kratos.game.baccarat;

import com.annimon.stream.function.Function;

final class CodeLookupFunction implements Function {
    private static final CodeLookupFunction INSTANCE = new CodeLookupFunction();

    private CodeLookupFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // Input that is not a String fails here with ClassCastException.
        return LiveBaccaratGameFragment.parsePokerCardById((String) obj);
    }
}
