package com.seldaren.kratos.game.odyssey;

/**
 * Stateless, so one shared instance serves all callers. A non-String argument throws
 * ClassCastException.
 */
final class FragmentAccessFunction implements com.annimon.stream.function.Function {
    private static final FragmentAccessFunction INSTANCE = new FragmentAccessFunction();

    private FragmentAccessFunction() {
    }

    public static com.annimon.stream.function.Function get() { return INSTANCE; }

    @Override
    public Object apply(Object param) {return LiveOdysseyGameFragment.parseResumeZxCard((String) param);}
}
