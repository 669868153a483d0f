/*
 * Adapts the fragment's static parseSpecialCard to the annimon Stream Function type so that
 * strings can be mapped through it.
 */
package com.seldaren.kratos.game.hundredBull;


final class SpecialCardParser implements com.annimon.stream.function.Function {
    private static final SpecialCardParser instance = new SpecialCardParser();

    private SpecialCardParser() {}

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object string) {
        // Non-String input throws ClassCastException.
        return LiveHundredBullGameFragment.parseSpecialCard((String) string);
    }
}
