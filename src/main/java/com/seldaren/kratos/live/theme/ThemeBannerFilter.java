/*
 * Stream predicate that keeps the LiveTheme elements for which LiveThemeService.isBannerTheme
 * returns true, given the banner captured at construction. Each element is cast to LiveTheme, so a
 * stream holding other types throws ClassCastException during filtering.
 */
package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;
import com.seldaren.kratos.data.api.response.realm.RealmThemeBanner;

final class ThemeBannerFilter implements com.annimon.stream.function.Predicate {
    private final RealmThemeBanner banner;

    private ThemeBannerFilter(RealmThemeBanner banner) {
        this.banner = banner;
    }

    public static com.annimon.stream.function.Predicate forBanner(RealmThemeBanner banner) {
        return new ThemeBannerFilter(banner);
    }

    private static com.annimon.stream.function.Predicate newForBanner(RealmThemeBanner banner) {
        return new ThemeBannerFilter(banner);
    }

    @Override
    public boolean test(Object o) {
        return LiveThemeService.isBannerTheme(banner, (LiveTheme) o);
    }
}
