/*
 * Stateless predicate shared as a single instance: test casts each element to
 * SettingFragmentPresenter.Item and returns the result of isGroupMessageNotify for it.
 */
package com.seldaren.kratos.presenter;

final class GroupNotifyFilter implements com.annimon.stream.function.Predicate {
    private GroupNotifyFilter() {
    }

    private static final GroupNotifyFilter INSTANCE = new GroupNotifyFilter();

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object item) {
        return SettingFragmentPresenter.isGroupMessageNotify((SettingFragmentPresenter.Item) item);
    }
}
