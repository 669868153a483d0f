package com.seldaren.kratos.presenter;

import java.util.Comparator;

/**
 * A raw Comparator. Both arguments must be Strings, or compare throws ClassCastException.
 */
final class MainTabKeyComparator implements Comparator {
    private static final MainTabKeyComparator INSTANCE = new MainTabKeyComparator();

    public static Comparator getInstance() {
        return INSTANCE;
    }

    private MainTabKeyComparator() {
    }

    @Override
    public int compare(final Object o1, final Object o2) {
        return MainTabPageActivityPresenter.compareKeys((String) o1, (String) o2);
    }
}
