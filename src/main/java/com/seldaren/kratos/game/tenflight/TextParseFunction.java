package com.seldaren.kratos.game.tenflight;

/**
 * Stateless singleton that turns each String into a card through parseCard. Non-String
 * input throws ClassCastException.
 */
final class TextParseFunction implements com.annimon.stream.function.Function {
    private static final TextParseFunction INSTANCE = new TextParseFunction();

    private TextParseFunction() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return LiveTenFlightGameFragment.parseCard((String) obj);
    }
}
