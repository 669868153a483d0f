package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;
import com.seldaren.kratos.event.BuyThemeEvent;

/**
 * Predicate that keeps a theme when LiveThemeService.isBoughtTheme accepts it together with the
 * captured BuyThemeEvent.
 */
final class BuyThemeEventFilter implements com.annimon.stream.function.Predicate {
    private final BuyThemeEvent event;

    private BuyThemeEventFilter(BuyThemeEvent event) {
        this.event = event;
    }

    public static com.annimon.stream.function.Predicate create(BuyThemeEvent event) {
        return new BuyThemeEventFilter(event);
    }

    @Override
    public boolean test(Object theme) {
        return LiveThemeService.isBoughtTheme(event, (LiveTheme) theme);
    }
}
