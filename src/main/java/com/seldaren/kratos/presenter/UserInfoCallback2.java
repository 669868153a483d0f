package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

/**
 * Passes the reloaded UserDetailInfo to onUserDetailInfoLoaded, which stores it in AppPrefs and
 * posts ChangeUserDataEvent.
 */
final /* synthetic */ class UserInfoCallback2 implements SuccessCallback {
    private final SettingEditPresenter presenter;

    private UserInfoCallback2(SettingEditPresenter settingEditPresenter) {
        this.presenter = settingEditPresenter;
    }

    public static SuccessCallback of(SettingEditPresenter settingEditPresenter) {
        return new UserInfoCallback2(settingEditPresenter);
    }

    @Override
    public void onSuccess(Object obj) {
        this.presenter.onUserDetailInfoLoaded((UserDetailInfo) obj);
    }
}
