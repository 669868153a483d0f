package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;

/**
 * Returns getRealmData of a LiveTheme; input that is not a LiveTheme throws ClassCastException.
 */
final class LiveThemeRealmDataMapper implements com.annimon.stream.function.Function {
    private static final LiveThemeRealmDataMapper INSTANCE = new LiveThemeRealmDataMapper();

    private LiveThemeRealmDataMapper() {}

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((LiveTheme) o).getRealmData();
    }
}
