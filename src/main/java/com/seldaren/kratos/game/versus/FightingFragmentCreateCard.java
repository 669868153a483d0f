package com.seldaren.kratos.game.versus;

/**
 * Stateless shared mapper to createCard; a non-String argument makes apply throw
 * ClassCastException.
 */
final class FightingFragmentCreateCard implements com.a.a.a.e {
    private static final FightingFragmentCreateCard INSTANCE = new FightingFragmentCreateCard();

    private FightingFragmentCreateCard() {
    }

    public static com.a.a.a.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return FightingFragment.createCard((java.lang.String) value);
    }
}
