/*
 * Success callback that hands the result, cast to UserDetailInfo, to the presenter's saveUserInfo.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

final class ProfileInfoLoader
implements
SuccessCallback {
    
    /**
     * Set once in the constructor. Each create call builds a new receiver bound to the given
     * presenter.
     */
    private final ChatPresenter presenter;
    
    private ProfileInfoLoader(ChatPresenter presenter) {
        this.presenter = presenter;
    }
    
    public static SuccessCallback create(ChatPresenter presenter) {
        return new ProfileInfoLoader(presenter);
    }
    
    @Override
    public void onSuccess(Object result) {
        presenter.saveUserInfo((UserDetailInfo) result);
    }
}
