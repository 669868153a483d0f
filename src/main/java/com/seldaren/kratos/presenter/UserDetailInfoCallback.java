package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

/**
 * Hands the user's detail to its presenter, which saves it and shows the fans gained since last
 * seen.
 */
final class UserDetailInfoCallback implements SuccessCallback {
    private final MainTabPageActivityPresenter presenter;

    private UserDetailInfoCallback(MainTabPageActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(MainTabPageActivityPresenter presenter) {
        return new UserDetailInfoCallback(presenter);
    }

    @Override
    public void onSuccess(final Object data) {
        presenter.saveUserDetail((UserDetailInfo) data);
    }
}
