/*
 * Shared Comparator over Strings. Its ordering comes entirely from
 * PrivateLiveSettingPresenter.compareNameOrder, and one instance serves all sorts.
 */
package com.seldaren.kratos.presenter;

import java.util.Comparator;

final class NameOrderComparator implements Comparator {
    private static final NameOrderComparator instance;

    static {
        instance = new NameOrderComparator();
    }

    private NameOrderComparator() {
    }

    public static Comparator getInstance() {
        return instance;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        // Non-String arguments make the casts throw.
        return PrivateLiveSettingPresenter.compareNameOrder((String) obj, (String) obj2);
    }
}
