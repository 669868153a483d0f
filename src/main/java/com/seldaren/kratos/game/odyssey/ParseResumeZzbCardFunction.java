/*
 * Presents LiveOdysseyGameFragment.parseResumeZzbCard as a Function, so stream code can map String
 * values through it without its own lambda.
 */
package com.seldaren.kratos.game.odyssey;

final class ParseResumeZzbCardFunction implements com.annimon.stream.function.Function {

    private static final ParseResumeZzbCardFunction instance = new ParseResumeZzbCardFunction();

    private ParseResumeZzbCardFunction() {
    }

    /**
     * Returns the single shared instance, built once when the class is initialised.
     */
    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override public Object apply(Object res) {
        // Throws ClassCastException for any non-String input; null passes the cast unchanged.
        return LiveOdysseyGameFragment.parseResumeZzbCard((String) res);
    }
}
