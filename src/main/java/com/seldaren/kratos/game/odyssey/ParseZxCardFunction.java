package com.seldaren.kratos.game.odyssey;

/**
 * Stateless, so one shared instance serves all callers. A non-String argument throws
 * ClassCastException.
 */
final class ParseZxCardFunction implements com.a.a.a.e {
    private static final ParseZxCardFunction INSTANCE = new ParseZxCardFunction();

    private ParseZxCardFunction() {
    }

    public static com.a.a.a.e get() { return INSTANCE; }

    @Override
    public Object apply(Object param) {return LiveOdysseyGameFragment.parseZxCard((String) param);}
}
