package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

/**
 * Forwards the loaded list, cast to a raw List, to onChatPushLoaded; a non-list payload throws
 * ClassCastException here.
 */
final class SettingItemsCallback implements SuccessCallback {
    private final SettingFragmentPresenter presenter;

    private SettingItemsCallback(SettingFragmentPresenter settingFragmentPresenter) {
        this.presenter = settingFragmentPresenter;
    }

    public static SuccessCallback of(SettingFragmentPresenter settingFragmentPresenter) {
        return new SettingItemsCallback(settingFragmentPresenter);
    }

    @Override
    public void onSuccess(Object obj) {
        this.presenter.onChatPushLoaded((List) obj);
    }
}
