/*
 * Adapts the untyped SuccessCallback to SettingEditPresenter. onSuccess casts its argument to
 * UserDetailInfo and passes it on, so a payload of another type throws ClassCastException, while
 * null passes through as null.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

/**
 * Passes the reloaded UserDetailInfo to onUserDetailInfoLoaded, which stores it in AppPrefs and
 * posts ChangeUserDataEvent.
 */
final class SettingUserDetailCallback implements SuccessCallback {
    private final SettingEditPresenter presenter;

    private SettingUserDetailCallback(SettingEditPresenter settingEditPresenter) {
        this.presenter = settingEditPresenter;
    }

    public static SuccessCallback of(SettingEditPresenter settingEditPresenter) {
        return new SettingUserDetailCallback(settingEditPresenter);
    }

    @Override
    public void onSuccess(Object obj) {
        this.presenter.onUserDetailInfoLoaded((UserDetailInfo) obj);
    }
}
