/*
 * Stateless singleton failure callback for the user-detail request. It passes code, message and
 * data to the static LiveInPresenter.onDetailFailed, which ignores them, so a failed fetch leaves
 * the view as it was.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

final class LiveInDetailFailureCallback implements ApiResultCallback<UserDetailInfo> {
    private static final LiveInDetailFailureCallback INSTANCE = new LiveInDetailFailureCallback();

    private LiveInDetailFailureCallback(){}

    public static ApiResultCallback<UserDetailInfo> get(){
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String msg, UserDetailInfo data) {
        LiveInPresenter.onDetailFailed(code, msg, data);
    }
}
