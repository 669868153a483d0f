/*
 * A stateless BiFunction. apply casts both arguments to Integer and returns whatever
 * LiveFragmentPresenter.sumCounts produces for them.
 */
package com.seldaren.kratos.presenter;

final class IntegerPairCombiner implements com.annimon.stream.function.BiFunction {
    /**
     * Shared singleton, since the combiner keeps no state between calls.
     */
    private static final IntegerPairCombiner INSTANCE = new IntegerPairCombiner();

    private IntegerPairCombiner() {
    }

    public static com.annimon.stream.function.BiFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object o, final Object o2) {
        return LiveFragmentPresenter.sumCounts(((Integer) (o)), ((Integer) (o2)));
    }
}
