/*
 * Predicate with no fields, shared as one instance: test casts its argument to
 * SettingFragmentPresenter.Item and returns isUnRecUnFollowChatPush for it.
 */
package com.seldaren.kratos.presenter;

final class SettingSecondFilter implements com.annimon.stream.function.Predicate {
    private SettingSecondFilter() {
    }

    private static final SettingSecondFilter INSTANCE = new SettingSecondFilter();

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object item) {
        return SettingFragmentPresenter.isUnRecUnFollowChatPush((SettingFragmentPresenter.Item) item);
    }
}
