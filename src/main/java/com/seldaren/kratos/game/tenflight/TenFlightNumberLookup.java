/*
 * Stateless singleton Stream-API Function that maps each card string through
 * LiveTenFlightGameFragment.parseCard.
 */
package com.seldaren.kratos.game.tenflight;

final class TenFlightNumberLookup implements com.annimon.stream.function.Function {

    private static final TenFlightNumberLookup instance = new TenFlightNumberLookup();

    private TenFlightNumberLookup() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    /**
     * Non-String input fails the cast with a ClassCastException.
     */
    @Override
    public Object apply(Object card) {
        return LiveTenFlightGameFragment.parseCard((String) card);
    }
}
