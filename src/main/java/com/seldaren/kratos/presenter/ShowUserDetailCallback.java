/*
 * Binds one UserDetailPresenter to a SuccessCallback; of is the public factory. Each success, a
 * null payload included, is forwarded to that presenter's showUserDetail on whatever thread the
 * caller invokes onSuccess.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

/**
 * Adapts the untyped success callback to showUserDetail. The cast requires the payload to be a
 * UserDetailInfo.
 */
final class ShowUserDetailCallback implements SuccessCallback {

    private final UserDetailPresenter presenter;

    private ShowUserDetailCallback(UserDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback of(UserDetailPresenter presenter) {
        return new ShowUserDetailCallback(presenter);
    }

    private static SuccessCallback create(UserDetailPresenter presenter) {
        return new ShowUserDetailCallback(presenter);
    }

    @Override
    public void onSuccess(Object arg) {
        presenter.showUserDetail((UserDetailInfo) arg);
    }
}
