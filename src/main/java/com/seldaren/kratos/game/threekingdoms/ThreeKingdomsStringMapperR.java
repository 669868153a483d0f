package com.seldaren.kratos.game.threekingdoms;

final class ThreeKingdomsStringMapperR implements com.annimon.stream.function.Function {
    private static final ThreeKingdomsStringMapperR INSTANCE = new ThreeKingdomsStringMapperR();

    private ThreeKingdomsStringMapperR() {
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
