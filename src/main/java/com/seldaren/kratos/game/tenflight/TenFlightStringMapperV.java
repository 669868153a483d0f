package com.seldaren.kratos.game.tenflight;

final class TenFlightStringMapperV implements com.annimon.stream.function.Function {
    private static final TenFlightStringMapperV INSTANCE = new TenFlightStringMapperV();

    private TenFlightStringMapperV() {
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
