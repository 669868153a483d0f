package com.seldaren.kratos.game.tenflight;

final class TenFlightIndexLookup implements com.a.a.a.e {

    private static final TenFlightIndexLookup instance = new TenFlightIndexLookup();

    private TenFlightIndexLookup() {
    }

    public static com.a.a.a.e getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object card) {
        return LiveTenFlightGameFragment.createCardFromIndex((String) card);
    }
}
