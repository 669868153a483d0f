/*
 * Shared Comparator over Strings. Its ordering and sign come entirely from
 * PrivateLiveSettingPresenter.compareNames.
 */
package com.seldaren.kratos.presenter;

import java.util.Comparator;

final class NameComparator implements Comparator {
    private static final NameComparator instance;

    static {
        instance = new NameComparator();
    }

    private NameComparator() {
    }

    public static Comparator getInstance() {
        return instance;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        // Comparing any element that is not a String throws ClassCastException.
        return PrivateLiveSettingPresenter.compareNames((String) obj, (String) obj2);
    }
}
