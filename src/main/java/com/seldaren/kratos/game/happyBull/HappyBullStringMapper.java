/*
 * Stateless stream Function that maps each String element through
 * LiveHappyBullGameFragment.parseCard; one shared INSTANCE serves every caller because it holds no
 * fields.
 */
package com.seldaren.kratos.game.happyBull;

final class HappyBullStringMapper implements com.annimon.stream.function.Function {
    private static final HappyBullStringMapper INSTANCE = new HappyBullStringMapper();

    private HappyBullStringMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public java.lang.Object apply(java.lang.Object object) {
        return LiveHappyBullGameFragment.parseCard((java.lang.String) object);
    }
}
