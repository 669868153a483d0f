/*
 * Success handler that casts the result to UserDetailInfo and gives it to
 * UserProfilePresenter.updateDetailCache; apart from the target method, it matches
 * ProfileDetailCallback.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

final class ProfileInfoCallback implements SuccessCallback {
    private final UserProfilePresenter presenter;

    private ProfileInfoCallback(final UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback of(final UserProfilePresenter presenter) {
        return new ProfileInfoCallback(presenter);
    }

    @Override
    public void onSuccess(final Object value) {
        this.presenter.updateDetailCache((UserDetailInfo) value);
    }
}
