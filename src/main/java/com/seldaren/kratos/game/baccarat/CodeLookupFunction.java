package com.seldaren.kratos.game.baccarat;

import com.a.a.a.e;

final class CodeLookupFunction implements e {
    /**
     * Stateless, so one shared instance is returned.
     */
    private static final CodeLookupFunction INSTANCE = new CodeLookupFunction();

    private CodeLookupFunction() {
    }

    public static e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // The argument must be a String or the cast throws ClassCastException.
        return LiveBaccaratGameFragment.parsePokerCard((String) obj);
    }
}
