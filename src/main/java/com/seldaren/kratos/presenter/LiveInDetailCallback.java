/*
 * Success callback for LiveInPresenter.fetchUserDetail that passes the received UserDetailInfo to
 * that presenter's showUserDetail, which hands it to the view.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

final class LiveInDetailCallback implements SuccessCallback<UserDetailInfo> {
    private final LiveInPresenter presenter;

    private LiveInDetailCallback(LiveInPresenter presenter){
        this.presenter = presenter;
    }

    public static SuccessCallback<UserDetailInfo> of(LiveInPresenter presenter){
        return new LiveInDetailCallback(presenter);
    }


    @Override
    public void onSuccess(UserDetailInfo data) {
        presenter.showUserDetail(data);
    }
}
