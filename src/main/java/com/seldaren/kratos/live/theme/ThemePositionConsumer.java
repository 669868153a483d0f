package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;

/**
 * Passes each received theme, with the captured position, to the static
 * LiveThemeService.applyThemeAt of the one service.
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
        LiveThemeService.getInstance().applyThemeAt(position, (LiveTheme) data);
    }
}
