package com.seldaren.kratos.game.threekingdoms;

final class ThreeKingdomsStringMapperM implements com.a.a.a.e {
    private static final ThreeKingdomsStringMapperM INSTANCE = new ThreeKingdomsStringMapperM();

    private ThreeKingdomsStringMapperM() {
    }

    public static com.a.a.a.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // A non-String argument throws ClassCastException here. Null passes the cast and reaches
        // parseText.
        return LiveThreeKingdomsGameFragment.parseText((String) obj);
    }
}
