/*
 * Success callback that gives the result, cast to UserDetailInfo, to UserProfilePresenter's
 * setDetailWithBasicAlt.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

final class ProfileViewInfoReceiver
implements
SuccessCallback {
    
    /**
     * Bound to a UserProfilePresenter rather than a ChatPresenter. Each create call makes a new
     * receiver for the given presenter.
     */
    private final UserProfilePresenter view;
    
    private ProfileViewInfoReceiver(UserProfilePresenter view) {
        this.view = view;
    }
    
    public static SuccessCallback create(UserProfilePresenter view) {
        return new ProfileViewInfoReceiver(view);
    }
    
    @Override
    public void onSuccess(Object result) {
        view.setDetailWithBasicAlt((UserDetailInfo) result);
    }
}
