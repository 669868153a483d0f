package com.seldaren.kratos.presenter;

final class SettingSecondFilter implements com.a.a.a.h {
    private SettingSecondFilter() {
    }

    private static final SettingSecondFilter INSTANCE = new SettingSecondFilter();

    public static com.a.a.a.h getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object item) {
        // A non-null item that is not a SettingFragmentPresenter.Item makes this cast throw
        // ClassCastException.
        return SettingFragmentPresenter.isUnRecUnFollowChatPush((SettingFragmentPresenter.Item) item);
    }
}
