package com.seldaren.kratos.game.threekingdoms;

final class ThreeKingdomsStringMapperR implements com.a.a.a.e {
    private static final ThreeKingdomsStringMapperR INSTANCE = new ThreeKingdomsStringMapperR();

    private ThreeKingdomsStringMapperR() {
    }

    public static com.a.a.a.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // A non-String argument throws ClassCastException here. Null passes the cast and reaches
        // parseValue.
        return LiveThreeKingdomsGameFragment.parseValue((String) obj);
    }
}
