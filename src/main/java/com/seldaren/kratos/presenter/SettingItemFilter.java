package com.seldaren.kratos.presenter;

import com.annimon.stream.function.Predicate;

/**
 * Stateless shared instance; each element is cast to Item, and isCloseAppSound's answer is
 * returned.
 */
final class SettingItemFilter implements Predicate {
    private static final SettingItemFilter INSTANCE = new SettingItemFilter();

    private SettingItemFilter() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object obj) {
        return SettingFragmentPresenter.isCloseAppSound((SettingFragmentPresenter.Item) obj);
    }
}
