/*
 * Stateless two-argument function shared as one instance: it casts both arguments to Integer and
 * returns MainTabPageActivityPresenter.sumCounts of them, so only Integer values may be passed in.
 */
package com.seldaren.kratos.presenter;

import com.annimon.stream.function.BiFunction;

final class IntegerPairFunction implements BiFunction {
    private static final IntegerPairFunction INSTANCE = new IntegerPairFunction();

    public static BiFunction getInstance() {
        return INSTANCE;
    }

    private IntegerPairFunction() {
    }

    @Override
    public Object apply(Object o, Object o2) {
        return MainTabPageActivityPresenter.sumCounts((Integer) o, (Integer) o2);
    }
}
