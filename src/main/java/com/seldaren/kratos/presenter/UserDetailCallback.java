/*
 * Success callback bound to one UserProfilePresenter: onSuccess casts the payload to
 * UserDetailInfo and passes it to reloadAndShowDetail. A payload of another type throws
 * ClassCastException; null is forwarded.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

final class UserDetailCallback implements SuccessCallback {
    private final UserProfilePresenter presenter;

    private UserDetailCallback(UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(UserProfilePresenter presenter) {
        return new UserDetailCallback(presenter);
    }

    @Override
    public void onSuccess(Object data) {
        presenter.reloadAndShowDetail((UserDetailInfo) data);
    }
}
