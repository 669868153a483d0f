/*
 * Success callback that hands the result, cast to UserDetailInfo, to the presenter's
 * saveAndShowUser.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

final class ProfileStateReceiver
implements
SuccessCallback {
    
    private final ChatPresenter presenter;
    
    private ProfileStateReceiver(ChatPresenter presenter) {
        this.presenter = presenter;
    }
    
    public static SuccessCallback create(ChatPresenter presenter) {
        return new ProfileStateReceiver(presenter);
    }
    
    @Override
    public void onSuccess(Object result) {
        // A wrong-typed result throws ClassCastException before saveAndShowUser runs. A null
        // result passes the cast.
        presenter.saveAndShowUser((UserDetailInfo) result);
    }
}
