/*
 * Success callback that gives the follow request's result, cast to FollowResponse, to the
 * presenter's onFollowSuccess.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.FollowResponse;

final class ProfileFollowReceiver
implements
SuccessCallback {
    
    private final ChatPresenter presenter;
    
    private ProfileFollowReceiver(ChatPresenter presenter) {
        this.presenter = presenter;
    }
    
    public static SuccessCallback create(ChatPresenter presenter) {
        return new ProfileFollowReceiver(presenter);
    }
    
    @Override
    public void onSuccess(Object result) {
        // A result of any other type throws ClassCastException before onFollowSuccess runs. A null
        // result passes through.
        presenter.onFollowSuccess((FollowResponse) result);
    }
}
