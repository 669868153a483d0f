/*
 * Success callback that gives the result, cast to UserDetailInfo, to the presenter's
 * onUserInfoLoaded.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

final class ProfileInfoReceiver
implements
SuccessCallback {
    
    private final ChatPresenter presenter;
    
    private ProfileInfoReceiver(ChatPresenter presenter) {
        this.presenter = presenter;
    }
    
    public static SuccessCallback create(ChatPresenter presenter) {
        return new ProfileInfoReceiver(presenter);
    }
    
    @Override
    public void onSuccess(Object result) {
        // Any type other than UserDetailInfo throws ClassCastException here. A null result is
        // passed on.
        presenter.onUserInfoLoaded((UserDetailInfo) result);
    }
}
