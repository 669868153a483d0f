package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;
import com.seldaren.kratos.data.api.response.realm.RealmThemeBanner;

final class ThemeBannerFilter implements com.a.a.a.h {
    /**
     * Fixed at construction, so every test checks candidates against this one banner through
     * isBannerTheme.
     */
    private final RealmThemeBanner banner;

    private ThemeBannerFilter(RealmThemeBanner banner) {
        this.banner = banner;
    }

    public static com.a.a.a.h forBanner(RealmThemeBanner banner) {
        return new ThemeBannerFilter(banner);
    }

    private static com.a.a.a.h newForBanner(RealmThemeBanner banner) {
        return new ThemeBannerFilter(banner);
    }

    @Override
    public boolean test(Object o) {
        return LiveThemeService.isBannerTheme(banner, (LiveTheme) o);
    }
}
