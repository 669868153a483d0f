package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;

/**
 * Same mapping as LiveThemeDataMapper; input that is not a LiveTheme throws ClassCastException.
 */
final class LiveThemeRealmDataMapper implements com.a.a.a.e {
    private static final LiveThemeRealmDataMapper INSTANCE = new LiveThemeRealmDataMapper();

    private LiveThemeRealmDataMapper() {}

    public static com.a.a.a.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((LiveTheme) o).getRealmData();
    }
}
