package com.seldaren.kratos.presenter;

import java.util.Comparator;

/**
 * A raw Comparator. Both arguments must be Strings, or compare throws ClassCastException.
 */
final class StringComparator implements Comparator {
    private static final StringComparator INSTANCE = new StringComparator();

    public static Comparator getInstance() {
        return INSTANCE;
    }

    private StringComparator() {
    }

    @Override
    public int compare(final Object o1, final Object o2) {
        return MainTabPageActivityPresenter.compareKeys((String) o1, (String) o2);
    }
}
