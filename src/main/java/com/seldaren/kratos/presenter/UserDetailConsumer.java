/*
 * A SuccessCallback that casts the success payload to UserDetailInfo and passes it to the bound
 * presenter's applyUserDetail.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

final class UserDetailConsumer implements SuccessCallback {
    private final LiveFragmentPresenter presenter;

    private UserDetailConsumer(final LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(final LiveFragmentPresenter presenter) {
        return new UserDetailConsumer(presenter);
    }

    private static SuccessCallback newInstance(final LiveFragmentPresenter presenter) {
        return new UserDetailConsumer(presenter);
    }

    @Override
    public void onSuccess(final Object o) {
        // A payload of any other type throws ClassCastException before the presenter is called;
        // null passes the cast unchanged.
        presenter.applyUserDetail(((UserDetailInfo) (o)));
    }
}
