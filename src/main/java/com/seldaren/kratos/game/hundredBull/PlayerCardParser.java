/*
 * Adapts the fragment's static parsePlayerCard to the annimon Stream Function type so that strings
 * can be mapped through it.
 */
package com.seldaren.kratos.game.hundredBull;


final class PlayerCardParser implements com.annimon.stream.function.Function {
    private static final PlayerCardParser instance = new PlayerCardParser();

    private PlayerCardParser() {}

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object string) {
        // Non-String input throws ClassCastException.
        return LiveHundredBullGameFragment.parsePlayerCard((String) string);
    }
}
