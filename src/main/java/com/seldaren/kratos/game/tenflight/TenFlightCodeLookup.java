package com.seldaren.kratos.game.tenflight;

final class TenFlightCodeLookup implements com.a.a.a.e {

    private static final TenFlightCodeLookup instance = new TenFlightCodeLookup();

    private TenFlightCodeLookup() {
    }

    public static com.a.a.a.e getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object card) {
        return LiveTenFlightGameFragment.createCardFromCode((String) card);
    }
}
