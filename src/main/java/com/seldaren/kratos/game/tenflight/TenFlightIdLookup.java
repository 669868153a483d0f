package com.seldaren.kratos.game.tenflight;

final class TenFlightIdLookup implements com.a.a.a.e {

    private static final TenFlightIdLookup instance = new TenFlightIdLookup();

    private TenFlightIdLookup() {
    }

    public static com.a.a.a.e getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object card) {
        return LiveTenFlightGameFragment.createCardFromId((String) card);
    }
}
