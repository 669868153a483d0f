package com.seldaren.kratos.presenter;

/**
 * Combines two Integer counts via sumCounts; stateless, so one shared instance suffices.
 */
final class IntegerPairCombiner implements com.a.a.a.b {
    private static final IntegerPairCombiner INSTANCE = new IntegerPairCombiner();

    private IntegerPairCombiner() {
    }

    public static com.a.a.a.b getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(final Object o, final Object o2) {
        return LiveFragmentPresenter.sumCounts(((Integer) (o)), ((Integer) (o2)));
    }
}
