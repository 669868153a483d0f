package com.seldaren.kratos.game.hundredBull;


/**
 * Holds no state, so one shared instance serves every caller.
 */
final class PlayerCardParser implements com.a.a.a.e {
    private static final PlayerCardParser instance = new PlayerCardParser();

    private PlayerCardParser() {}

    public static com.a.a.a.e getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object string) {
        // The argument is cast to String, so any other type throws ClassCastException.
        return LiveHundredBullGameFragment.parsePlayerCard((String) string);
    }
}
