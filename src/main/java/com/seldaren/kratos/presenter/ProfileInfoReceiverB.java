/*
 * Success callback that hands the result, cast to UserDetailInfo, to the presenter's
 * saveAndRefreshUser.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

final class ProfileInfoReceiverB
implements
SuccessCallback {
    
    private final ChatPresenter presenter;
    
    private ProfileInfoReceiverB(ChatPresenter presenter) {
        this.presenter = presenter;
    }
    
    public static SuccessCallback create(ChatPresenter presenter) {
        return new ProfileInfoReceiverB(presenter);
    }
    
    @Override
    public void onSuccess(Object result) {
        // The cast happens first, so a result of the wrong type throws and saveAndRefreshUser is
        // never called.
        presenter.saveAndRefreshUser((UserDetailInfo) result);
    }
}
