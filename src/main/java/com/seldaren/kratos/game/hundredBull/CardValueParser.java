/*
 * Adapts the fragment's static parseCardValue to the annimon Stream Function type so that strings
 * can be mapped through it.
 */
package com.seldaren.kratos.game.hundredBull;


final class CardValueParser implements com.annimon.stream.function.Function {
    private static final CardValueParser instance = new CardValueParser();

    private CardValueParser() {}

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object string) {
        // Non-String input throws ClassCastException.
        return LiveHundredBullGameFragment.parseCardValue((String) string);
    }
}
