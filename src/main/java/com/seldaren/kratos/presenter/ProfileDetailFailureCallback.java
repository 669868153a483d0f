/*
 * Adapts ApiResultCallback to UserProfilePresenter.onDetailFailure for the presenter passed to
 * create. It keeps no state besides that presenter.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

/**
 * Error callback for a user detail request; it forwards the code, message and payload, cast to
 * UserDetailInfo, to the profile presenter.
 */
final class ProfileDetailFailureCallback implements ApiResultCallback {
    private final UserProfilePresenter presenter;

    private ProfileDetailFailureCallback(final UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    public static ApiResultCallback create(final UserProfilePresenter presenter) {
        return new ProfileDetailFailureCallback(presenter);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object object) {
        // A null payload passes the cast, so failures that carry no data still reach
        // onDetailFailure.
        presenter.onDetailFailure(code, message, ((UserDetailInfo) object));
    }
}
