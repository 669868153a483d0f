package com.seldaren.kratos.game.tenflight;

final class TenFlightStringMapperP implements com.a.a.a.e {
    private static final TenFlightStringMapperP INSTANCE = new TenFlightStringMapperP();

    private TenFlightStringMapperP() {
    }

    public static com.a.a.a.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // A non-String argument throws ClassCastException here. Null passes the cast and reaches
        // convertText.
        return LiveTenFlightGameFragment.convertText((String) obj);
    }
}
