package com.seldaren.kratos.game.threekingdoms;

final class ThreeKingdomsStringMapperN implements com.annimon.stream.function.Function {
    private static final ThreeKingdomsStringMapperN INSTANCE = new ThreeKingdomsStringMapperN();

    private ThreeKingdomsStringMapperN() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // A non-String argument throws ClassCastException here. Null passes the cast and reaches
        // parseCard.
        return LiveThreeKingdomsGameFragment.parseCard((String) obj);
    }
}
