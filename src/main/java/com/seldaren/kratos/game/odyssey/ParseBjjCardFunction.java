/*
 * Wraps the fragment's static parseRedealBjjCard as one shared stream Function. Each input is cast
 * to String, so a non-String element throws ClassCastException.
 */
package com.seldaren.kratos.game.odyssey;

final class ParseBjjCardFunction implements com.annimon.stream.function.Function {
    private static final ParseBjjCardFunction INSTANCE = new ParseBjjCardFunction();

    private ParseBjjCardFunction() {
    }

    public static com.annimon.stream.function.Function get() { return INSTANCE; }

    @Override
    public Object apply(Object param) {return LiveOdysseyGameFragment.parseRedealBjjCard((String) param);}
}
