/*
 * Success callback for the owner detail request that is made when no cached owner exists; it keeps
 * the presenter and the viewer's StopLiveResponse so applyOwnerInfo can store the UserDetailInfo
 * in Realm and redraw the response counts with the fetched name and avatar.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.socket.response.StopLiveResponse;

final class OwnerInfoCallback implements SuccessCallback {

    private final LiveRoomPresenter presenter;
    private final StopLiveResponse response;

    private OwnerInfoCallback(LiveRoomPresenter presenter, StopLiveResponse response) {
        this.presenter = presenter;
        this.response = response;
    }

    public static SuccessCallback create(LiveRoomPresenter presenter, StopLiveResponse response) {
        return new OwnerInfoCallback(presenter, response);
    }

    @Override
    public void onSuccess(Object o) {
        this.presenter.applyOwnerInfo(response, (UserDetailInfo)o);
    }
}
