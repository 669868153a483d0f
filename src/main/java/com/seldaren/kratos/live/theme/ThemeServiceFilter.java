/*
 * Stream predicate that keeps LiveTheme elements for which LiveThemeService.isThemeOfService
 * returns true, given the service captured at construction. Elements are cast to LiveTheme, so
 * elements of other types throw ClassCastException while filtering.
 */
package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;

final class ThemeServiceFilter implements com.annimon.stream.function.Predicate {
    private final LiveThemeService service;

    private ThemeServiceFilter(LiveThemeService service) {
        this.service = service;
    }

    public static com.annimon.stream.function.Predicate forService(LiveThemeService service) {
        return new ThemeServiceFilter(service);
    }

    private static com.annimon.stream.function.Predicate newForService(LiveThemeService service) {
        return new ThemeServiceFilter(service);
    }

    @Override
    public boolean test(Object o) {
        return LiveThemeService.isThemeOfService(service, (LiveTheme) o);
    }
}
