package com.seldaren.kratos.game.tenflight;

final class TenFlightTextLookup implements com.a.a.a.e {

    private static final TenFlightTextLookup instance = new TenFlightTextLookup();

    private TenFlightTextLookup() {
    }

    public static com.a.a.a.e getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object card) {
        return LiveTenFlightGameFragment.createCardFromText((String) card);
    }
}
