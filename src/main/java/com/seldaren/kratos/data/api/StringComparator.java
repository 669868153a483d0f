/*
 * Shared raw Comparator that casts both arguments to String and orders them by
 * DataClient.compareStrings. Arguments that are not Strings throw ClassCastException.
 */
package com.seldaren.kratos.data.api;

import java.util.Comparator;

final class StringComparator implements Comparator {

    private static final StringComparator INSTANCE = new StringComparator();

    private StringComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        return DataClient.compareStrings((String) arg0, (String) arg1);
    }
}
