package com.seldaren.kratos.game.threekingdoms;

final class ThreeKingdomsStringMapperM implements com.annimon.stream.function.Function {
    private static final ThreeKingdomsStringMapperM INSTANCE = new ThreeKingdomsStringMapperM();

    private ThreeKingdomsStringMapperM() {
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
