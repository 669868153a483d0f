/*
 * Adapts the fragment's static parseChipCard to the annimon Stream Function type for mapping
 * strings.
 */
package com.seldaren.kratos.game.hundredBull;


final class ChipCardParser implements com.annimon.stream.function.Function {
    private static final ChipCardParser instance = new ChipCardParser();

    private ChipCardParser() {}

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object string) {
        // Non-String input throws ClassCastException here.
        return LiveHundredBullGameFragment.parseChipCard((String) string);
    }
}
