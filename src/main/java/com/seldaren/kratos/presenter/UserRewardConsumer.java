/*
 * Success callback that casts the result to UserRewardInfo and passes it to
 * LiveFragmentPresenter.applyRewardInfo.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserRewardInfo;

final class UserRewardConsumer implements SuccessCallback {

    private final LiveFragmentPresenter presenter;

    private UserRewardConsumer(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(LiveFragmentPresenter presenter) {
        return new UserRewardConsumer(presenter);
    }


    @Override
    public void onSuccess(Object result) {

        // A result of another type throws ClassCastException, while null passes the cast.
        this.presenter.applyRewardInfo((UserRewardInfo)result);
    }
}
