package com.seldaren.kratos.game.tenflight;

final class TenFlightDigitsLookup implements com.a.a.a.e {

    private static final TenFlightDigitsLookup instance = new TenFlightDigitsLookup();

    private TenFlightDigitsLookup() {
    }

    public static com.a.a.a.e getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object card) {
        // Throws ClassCastException for non-String input; one shared instance serves every caller.
        return LiveTenFlightGameFragment.createCardFromDigits((String) card);
    }
}
