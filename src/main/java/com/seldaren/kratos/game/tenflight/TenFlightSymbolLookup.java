package com.seldaren.kratos.game.tenflight;

final class TenFlightSymbolLookup implements com.a.a.a.e {

    private static final TenFlightSymbolLookup instance = new TenFlightSymbolLookup();

    private TenFlightSymbolLookup() {
    }

    public static com.a.a.a.e getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object card) {
        // Throws ClassCastException for non-String input; one shared instance serves every caller.
        return LiveTenFlightGameFragment.createCardFromSymbol((String) card);
    }
}
