/*
 * Stream consumer that applies each theme to a captured LiveThemeService instance. The same fixed
 * position is used for every element the stream passes.
 */
package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;

final class ThemeServiceConsumer implements com.annimon.stream.function.Consumer {
    private final LiveThemeService service;
    private final int position;

    private ThemeServiceConsumer(LiveThemeService service, int position) {
        this.service = service;
        this.position = position;
    }

    public static com.annimon.stream.function.Consumer create(LiveThemeService service, int position) {
        return new ThemeServiceConsumer(service, position);
    }

    @Override
    public void accept(Object t) {
        service.applyThemeAt(position, (LiveTheme) t);
    }
}
