/*
 * Passes a successful user-detail response to UserProfilePresenter.saveAndRefreshUser, casting the
 * untyped data to UserDetailInfo; each instance is bound to one presenter and keeps it referenced
 * while the request holds the callback.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

final class UserDetailPresenterCallback implements SuccessCallback {
    private final UserProfilePresenter presenter;

    private UserDetailPresenterCallback(UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(UserProfilePresenter presenter) {
        return new UserDetailPresenterCallback(presenter);
    }

    @Override
    public void onSuccess(final Object data) {
        presenter.saveAndRefreshUser((UserDetailInfo) data);
    }
}
