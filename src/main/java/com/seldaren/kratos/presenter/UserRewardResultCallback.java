/*
 * Result callback that gives the presenter's onRewardError the API result code, the message string
 * and the response cast to UserRewardInfo. Every result goes to that method whatever the code,
 * because the callback itself does no branching.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserRewardInfo;


final class UserRewardResultCallback implements ApiResultCallback {
    /**
     * Final and set only in the constructor, so every result this callback receives goes to the
     * same presenter.
     */
    private final LiveFragmentPresenter presenter;

    private UserRewardResultCallback(LiveFragmentPresenter liveFragmentPresenter) {
        this.presenter = liveFragmentPresenter;
    }

    public static ApiResultCallback create(LiveFragmentPresenter liveFragmentPresenter) {
        return new UserRewardResultCallback(liveFragmentPresenter);
    }

    private static ApiResultCallback newInstance(LiveFragmentPresenter liveFragmentPresenter) {
        return new UserRewardResultCallback(liveFragmentPresenter);
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object obj) {
        // A null response passes the cast, but a response of another type throws
        // ClassCastException before onRewardError is called.
        this.presenter.onRewardError(code, str, (UserRewardInfo) obj);
    }
}
