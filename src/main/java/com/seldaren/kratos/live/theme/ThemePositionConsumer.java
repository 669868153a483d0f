package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;

/**
 * Passes each received theme, with the captured position, to the static
 * LiveThemeService.notifyThemeAt; no service instance is needed.
 */
final class ThemePositionConsumer implements com.a.a.a.d {
    private final int position;

    private ThemePositionConsumer(int position) {
        this.position = position;
    }

    public static com.a.a.a.d create(int position) {
        return new ThemePositionConsumer(position);
    }

    @Override
    public void accept(Object data) {
        LiveThemeService.notifyThemeAt(position, (LiveTheme) data);
    }
}
