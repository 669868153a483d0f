/*
 * Stream consumer that hands each ThemeRecord event to LiveThemeService.applyThemeRecord, together
 * with the captured theme list, banner, theme and tab type. Holding these values lets the static
 * call run later for each event. Each element must be a ThemeRecord, or the cast fails.
 */
package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;
import com.seldaren.kratos.data.api.response.LiveThemeBanner;
import com.seldaren.kratos.view.fragment.LiveThemeFragment;

import java.util.List;

final class ThemeTabConsumer implements com.annimon.stream.function.Consumer {
    private final List themes;
    private final LiveThemeBanner banner;
    private final LiveTheme theme;
    private final LiveThemeFragment.ThemeTabType tabType;

    private ThemeTabConsumer(List themes, LiveThemeBanner banner, LiveTheme theme, LiveThemeFragment.ThemeTabType tabType) {
        this.themes = themes;
        this.banner = banner;
        this.theme = theme;
        this.tabType = tabType;
    }

    public static com.annimon.stream.function.Consumer create(List themes, LiveThemeBanner banner, LiveTheme theme, LiveThemeFragment.ThemeTabType tabType) {
        return new ThemeTabConsumer(themes, banner, theme, tabType);
    }

    @Override
    public void accept(Object event) {
        LiveThemeService.applyThemeRecord(themes, banner, theme, tabType, (LiveThemeService.ThemeRecord) event);
    }
}
