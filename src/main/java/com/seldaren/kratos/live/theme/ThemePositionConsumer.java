package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;

/**
 * Passes each received theme, with the captured position, to the static
 * LiveThemeService.notifyThemeAt; no service instance is needed.
 */
final class ThemePositionConsumer implements com.annimon.stream.function.Consumer {
    private final int position;

    private ThemePositionConsumer(int position) {
        this.position = position;
    }

    public static com.annimon.stream.function.Consumer create(int position) {
        return new ThemePositionConsumer(position);
    }

    @Override
    public void accept(Object data) {
        LiveThemeService.notifyThemeAt(position, (LiveTheme) data);
    }
}
