/*
 * Success callback that holds a list position, user, count and next callback. It passes them with
 * the FollowResponse result to DataClient.onGroupMemberFollowResponse.
 */
package com.seldaren.kratos.data.api;

import com.seldaren.kratos.data.api.response.FollowResponse;
import com.seldaren.kratos.data.api.response.User;

final class FollowStatusCallback implements SuccessCallback {

    private final int position;
    private final User user;
    private final int count;
    private final SuccessCallback next;

    private FollowStatusCallback(int position, User user, int count, SuccessCallback next) {
        this.position = position;
        this.user = user;
        this.count = count;
        this.next = next;
    }

    public static SuccessCallback create(int position, User user, int count, SuccessCallback next) {
        return new FollowStatusCallback(position, user, count, next);
    }

    @Override
    public void onSuccess(Object arg) {
        // A success argument that is not a FollowResponse throws ClassCastException before
        // DataClient is reached.
        DataClient.onGroupMemberFollowResponse(position, user, count, next,
                (FollowResponse) arg);
    }
}
