package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;

final class UsingThemeFilter implements com.a.a.a.h {
    private static final UsingThemeFilter INSTANCE = new UsingThemeFilter();

    private UsingThemeFilter() {}

    public static com.a.a.a.h getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object o) {
        // Keeps only themes whose isUsing is true; non-LiveTheme input throws ClassCastException.
        return ((LiveTheme) o).isUsing();
    }
}
