/*
 * Maps a String to the result of LiveOdysseyGameFragment.parseResumeZxCard, so the parser can be
 * handed to a stream as a Function.
 */
package com.seldaren.kratos.game.odyssey;

/**
 * Stateless, so one shared instance serves all callers. A non-String argument throws
 * ClassCastException.
 */
final class ParseResumeZxCardFunction implements com.annimon.stream.function.Function {
    private static final ParseResumeZxCardFunction INSTANCE = new ParseResumeZxCardFunction();

    private ParseResumeZxCardFunction() {
    }

    public static com.annimon.stream.function.Function get() { return INSTANCE; }

    /**
     * A null argument passes the cast and reaches parseResumeZxCard as null.
     */
    @Override
    public Object apply(Object param) {return LiveOdysseyGameFragment.parseResumeZxCard((String) param);}
}
