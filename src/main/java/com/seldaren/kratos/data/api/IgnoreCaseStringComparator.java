/*
 * Exposes a single shared comparator that casts both arguments to String and delegates the
 * ordering to DataClient.
 */
package com.seldaren.kratos.data.api;

import java.util.Comparator;

/**
 * A separate string ordering from StringComparator; the two delegate to different DataClient
 * methods, so don't swap them.
 */
final class IgnoreCaseStringComparator implements Comparator {

    private static final IgnoreCaseStringComparator INSTANCE = new IgnoreCaseStringComparator();

    private IgnoreCaseStringComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        // Any argument that is not a String throws ClassCastException here, before DataClient is
        // reached.
        return DataClient.compareStringsIgnoreCase((String) arg0, (String) arg1);
    }
}
