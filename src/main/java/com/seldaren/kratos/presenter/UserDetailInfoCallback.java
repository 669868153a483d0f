package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

/**
 * A shared stateless instance. The result is saved through a static method, so no presenter is
 * kept alive.
 */
final class UserDetailInfoCallback implements SuccessCallback {
    private static final UserDetailInfoCallback INSTANCE = new UserDetailInfoCallback();

    public static SuccessCallback getInstance() {
        return INSTANCE;
    }

    private UserDetailInfoCallback() {
    }

    @Override
    public void onSuccess(final Object data) {
        MainTabPageActivityPresenter.saveUserDetail((UserDetailInfo) data);
    }
}
