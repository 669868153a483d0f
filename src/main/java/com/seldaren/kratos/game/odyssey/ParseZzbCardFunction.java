/*
 * Wraps the fragment's static parseRedealZzbCard as one shared stream Function. Each input is cast
 * to String, so a non-String element throws ClassCastException.
 */
package com.seldaren.kratos.game.odyssey;

final class ParseZzbCardFunction implements com.annimon.stream.function.Function {
    private static final ParseZzbCardFunction INSTANCE = new ParseZzbCardFunction();

    private ParseZzbCardFunction() {
    }

    public static com.annimon.stream.function.Function get() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object param) {return LiveOdysseyGameFragment.parseRedealZzbCard((String) param);}
}
