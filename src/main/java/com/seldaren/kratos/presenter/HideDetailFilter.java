/*
 * Single shared predicate with no state: test casts the element to SettingFragmentPresenter.Item
 * and returns what isHideMessageDetail answers for it.
 */
package com.seldaren.kratos.presenter;

final class HideDetailFilter implements com.annimon.stream.function.Predicate {
    private HideDetailFilter() {
    }

    private static final HideDetailFilter INSTANCE = new HideDetailFilter();

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object item) {
        return SettingFragmentPresenter.isHideMessageDetail((SettingFragmentPresenter.Item) item);
    }
}
