/*
 * Success handler that casts the loaded profile result to UserDetailInfo and passes it to
 * setDetailWithBasic on the UserProfilePresenter captured at creation.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

final class ProfileDetailCallback implements SuccessCallback {
    private final UserProfilePresenter presenter;

    private ProfileDetailCallback(final UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback of(final UserProfilePresenter presenter) {
        return new ProfileDetailCallback(presenter);
    }

    @Override
    public void onSuccess(final Object value) {
        this.presenter.setDetailWithBasic((UserDetailInfo) value);
    }
}
