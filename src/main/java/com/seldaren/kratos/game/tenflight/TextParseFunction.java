package com.seldaren.kratos.game.tenflight;

/**
 * Stateless singleton that turns each String into a card through createCardFromValue. Non-String
 * input throws ClassCastException.
 */
final class TextParseFunction implements com.a.a.a.e {
    private static final TextParseFunction INSTANCE = new TextParseFunction();

    private TextParseFunction() {
    }

    public static com.a.a.a.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return LiveTenFlightGameFragment.createCardFromValue((String) obj);
    }
}
