/*
 * Shared, stateless predicate: test casts the element to SettingFragmentPresenter.Item and
 * delegates the decision to isOnlyRecFollowPush, returning its answer directly.
 */
package com.seldaren.kratos.presenter;

final class SettingFirstFilter implements com.annimon.stream.function.Predicate {
    private SettingFirstFilter() {
    }

    private static final SettingFirstFilter INSTANCE = new SettingFirstFilter();

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object item) {
        return SettingFragmentPresenter.isOnlyRecFollowPush((SettingFragmentPresenter.Item) item);
    }
}
