/*
 * A SuccessCallback that casts the success payload to UserDetailInfo and hands it to the bound
 * presenter's persistUserDetail.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

final class UserDetailPersistCallback implements SuccessCallback {
    private final LiveFragmentPresenter presenter;

    private UserDetailPersistCallback(final LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(final LiveFragmentPresenter presenter) {
        return new UserDetailPersistCallback(presenter);
    }

    private static SuccessCallback newInstance(final LiveFragmentPresenter presenter) {
        return new UserDetailPersistCallback(presenter);
    }

    @Override
    public void onSuccess(final Object userDetailInfo) {
        // A non-UserDetailInfo payload fails here with ClassCastException, while null is forwarded
        // unchanged; the presenter decides how to handle it.
        presenter.persistUserDetail(((UserDetailInfo) (userDetailInfo)));
    }
}
