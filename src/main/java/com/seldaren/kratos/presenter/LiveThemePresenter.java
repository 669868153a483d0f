package com.seldaren.kratos.presenter;

import com.seldaren.kratos.live.theme.LiveThemeService;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.LiveThemeTabView;
import com.seldaren.kratos.view.fragment.LiveThemeFragment;

/**
 * One tab of the theme centre: the themes on sale (CENTER) or the user's own (MINE). The themes
 * are fetched by LiveThemeService (getThemes with getRecommendedTheme, or getMyThemes), which
 * shows them on every tab it holds; buying happens on the detail page and using on the cards.
 */
public class LiveThemePresenter extends BasePresenter<LiveThemeTabView> {

    private LiveThemeFragment.ThemeTabType tabType;

    /**
     * Shows the tab's themes now and whenever they load again, until release.
     */
    public void loadThemes(LiveThemeFragment.ThemeTabType tabType) {
        this.tabType = tabType;
        LiveThemeService.getInstance().addThemeTab(getView(), tabType);
    }

    /**
     * Fetches the tab's themes again, so that a theme bought or put to use shows its new state.
     */
    public void reload() {
        if (tabType != null) {
            LiveThemeService.getInstance().loadThemeTab(tabType);
        }
    }

    public void release() {
        LiveThemeService.getInstance().removeThemeTab(getView());
    }
}
