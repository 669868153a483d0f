package com.seldaren.kratos.game.threekingdoms;

final class ThreeKingdomsStringMapperN implements com.a.a.a.e {
    private static final ThreeKingdomsStringMapperN INSTANCE = new ThreeKingdomsStringMapperN();

    private ThreeKingdomsStringMapperN() {
    }

    public static com.a.a.a.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // A non-String argument throws ClassCastException here. Null passes the cast and reaches
        // parseEntry.
        return LiveThreeKingdomsGameFragment.parseEntry((String) obj);
    }
}
