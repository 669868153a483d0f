/*
 * Stateless shared Function for stream mapping: each input is cast to String and passed to
 * FightingFragment.createCard.
 */
package com.seldaren.kratos.game.versus;

final class FightingFragmentCreateCard implements com.annimon.stream.function.Function {
    private static final FightingFragmentCreateCard INSTANCE = new FightingFragmentCreateCard();

    private FightingFragmentCreateCard() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        // A non-String input fails here with a ClassCastException.
        return FightingFragment.createCard((java.lang.String) value);
    }
}
