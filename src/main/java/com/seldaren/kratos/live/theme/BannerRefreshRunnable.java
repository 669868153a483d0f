package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveThemeBanner;

/**
 * Captures a banner so that passing it to LiveThemeService.storeBanner can be posted as a
 * Runnable.
 */
final class BannerRefreshRunnable implements Runnable {
    private final LiveThemeBanner banner;

    private BannerRefreshRunnable(LiveThemeBanner banner) {
        this.banner = banner;
    }

    public static Runnable create(LiveThemeBanner banner) {
        return new BannerRefreshRunnable(banner);
    }

    @Override
    public void run() {
        LiveThemeService.storeBanner(banner);
    }
}
