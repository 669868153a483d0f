package com.seldaren.kratos.game.tenflight;

final class TenFlightNumberLookup implements com.a.a.a.e {

    private static final TenFlightNumberLookup instance = new TenFlightNumberLookup();

    private TenFlightNumberLookup() {
    }

    public static com.a.a.a.e getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object card) {
        return LiveTenFlightGameFragment.createCardFromNumber((String) card);
    }
}
