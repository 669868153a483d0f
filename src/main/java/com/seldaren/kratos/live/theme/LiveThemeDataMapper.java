package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;

/**
 * Same mapping as LiveThemeRealmDataMapper: both return getRealmData of a LiveTheme.
 */
final class LiveThemeDataMapper implements com.annimon.stream.function.Function {
    private static final LiveThemeDataMapper INSTANCE = new LiveThemeDataMapper();

    private LiveThemeDataMapper() {}

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((LiveTheme) o).getRealmData();
    }
}
