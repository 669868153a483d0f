package com.seldaren.kratos.game.odyssey;

/**
 * Stateless, so one shared instance serves all callers. A non-String argument throws
 * ClassCastException.
 */
final class FragmentAccessFunction implements com.a.a.a.e {
    private static final FragmentAccessFunction INSTANCE = new FragmentAccessFunction();

    private FragmentAccessFunction() {
    }

    public static com.a.a.a.e get() { return INSTANCE; }

    @Override
    public Object apply(Object param) {return LiveOdysseyGameFragment.access$5800((String) param);}
}
