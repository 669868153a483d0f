/*
 * Shared stateless predicate that keeps LiveTheme elements whose isUsing returns true. An element
 * that is not a LiveTheme throws ClassCastException, and a null element throws
 * NullPointerException.
 */
package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;

final class UsingThemeFilter implements com.annimon.stream.function.Predicate {
    private static final UsingThemeFilter INSTANCE = new UsingThemeFilter();

    private UsingThemeFilter() {}

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object o) {
        return ((LiveTheme) o).isUsing();
    }
}
