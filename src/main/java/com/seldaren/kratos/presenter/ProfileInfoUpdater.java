/*
 * Success callback that gives the result, cast to UserDetailInfo, to the presenter's
 * updateDiamondAndSave.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

final class ProfileInfoUpdater
implements
SuccessCallback {
    
    private final ChatPresenter presenter;
    
    private ProfileInfoUpdater(ChatPresenter presenter) {
        this.presenter = presenter;
    }
    
    public static SuccessCallback create(ChatPresenter presenter) {
        return new ProfileInfoUpdater(presenter);
    }
    
    @Override
    public void onSuccess(Object result) {
        // A result of the wrong type throws ClassCastException before updateDiamondAndSave runs. A
        // null result passes the cast.
        presenter.updateDiamondAndSave((UserDetailInfo) result);
    }
}
