package com.seldaren.kratos.presenter;

import com.a.a.a.h;

/**
 * Stateless shared instance; each element is cast to Item, and isCloseAppSound's answer is
 * returned.
 */
final /* synthetic */ class SettingItemFilter implements h {
    private static final SettingItemFilter INSTANCE = new SettingItemFilter();

    private SettingItemFilter() {
    }

    public static h getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object obj) {
        return SettingFragmentPresenter.isCloseAppSound((SettingFragmentPresenter.Item) obj);
    }
}
