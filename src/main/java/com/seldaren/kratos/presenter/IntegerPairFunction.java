package com.seldaren.kratos.presenter;

import com.a.a.a.b;

final class IntegerPairFunction implements b {
    private static final IntegerPairFunction INSTANCE = new IntegerPairFunction();

    public static b getInstance() {
        return INSTANCE;
    }

    private IntegerPairFunction() {
    }

    @Override
    public Object a(Object o, Object o2) {
        return MainTabPageActivityPresenter.sumCounts((Integer) o, (Integer) o2);
    }
}
