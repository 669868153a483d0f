/*
 * Stream predicate that keeps LiveTheme elements for which LiveThemeService.matchesThemeId accepts
 * the theme id captured at construction. The id is a primitive int fixed for each instance, so
 * filtering by another id needs a new predicate.
 */
package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;

final class ThemeIdFilter implements com.annimon.stream.function.Predicate {
    private final int themeId;

    private ThemeIdFilter(int themeId) {
        this.themeId = themeId;
    }

    public static com.annimon.stream.function.Predicate forThemeId(int themeId) {
        return new ThemeIdFilter(themeId);
    }

    private static com.annimon.stream.function.Predicate newForThemeId(int themeId) {
        return new ThemeIdFilter(themeId);
    }

    @Override
    public boolean test(Object o) {
        return LiveThemeService.matchesThemeId(themeId, (LiveTheme) o);
    }
}
