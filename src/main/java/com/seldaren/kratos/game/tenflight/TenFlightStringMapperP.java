package com.seldaren.kratos.game.tenflight;

final class TenFlightStringMapperP implements com.annimon.stream.function.Function {
    private static final TenFlightStringMapperP INSTANCE = new TenFlightStringMapperP();

    private TenFlightStringMapperP() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // A non-String argument throws ClassCastException here. Null passes the cast and reaches
        // parseCard.
        return LiveTenFlightGameFragment.parseCard((String) obj);
    }
}
