/*
 * Stateless shared Function for stream mapping: each input is cast to String and passed to
 * FightingFragment.createCardFromValue, and its result is returned.
 */
package com.seldaren.kratos.game.versus;

final class FightingFragmentCreateCardFromValue implements com.annimon.stream.function.Function {
    private static final FightingFragmentCreateCardFromValue INSTANCE = new FightingFragmentCreateCardFromValue();

    private FightingFragmentCreateCardFromValue() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        // A non-String input fails here with a ClassCastException.
        return FightingFragment.createCardFromValue((java.lang.String) value);
    }
}
