/*
 * Used as a Stream filter. Each element must be a LiveTheme or the cast throws, and the matching
 * rule itself lives in isSameTheme.
 */
package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;

/**
 * Predicate that tests each theme against the captured one through LiveThemeService.isSameTheme.
 */
final class ThemeMatchFilter implements com.annimon.stream.function.Predicate {
    private final LiveTheme theme;

    private ThemeMatchFilter(LiveTheme theme) {
        this.theme = theme;
    }

    public static com.annimon.stream.function.Predicate create(LiveTheme theme) {
        return new ThemeMatchFilter(theme);
    }

    @Override
    public boolean test(Object data) {
        return LiveThemeService.isSameTheme(theme, (LiveTheme) data);
    }
}
