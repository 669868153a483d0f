/*
 * Wraps the fragment's static parseRedealZxCard as one shared stream Function. Each input is cast
 * to String, so a non-String element throws ClassCastException.
 */
package com.seldaren.kratos.game.odyssey;

final class ParseZxCardFunction implements com.annimon.stream.function.Function {
    private static final ParseZxCardFunction INSTANCE = new ParseZxCardFunction();

    private ParseZxCardFunction() {
    }

    public static com.annimon.stream.function.Function get() { return INSTANCE; }

    @Override
    public Object apply(Object param) {return LiveOdysseyGameFragment.parseRedealZxCard((String) param);}
}
