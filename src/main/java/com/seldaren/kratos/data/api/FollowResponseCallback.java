/*
 * Success callback for a follow request. It holds a list position, user, count and next callback,
 * and passes them with the FollowResponse result to DataClient.onFollowResponse.
 */
package com.seldaren.kratos.data.api;

import com.seldaren.kratos.data.api.response.FollowResponse;
import com.seldaren.kratos.data.api.response.User;

final class FollowResponseCallback implements SuccessCallback {

    private final int position;
    private final User user;
    private final int count;
    private final SuccessCallback next;

    private FollowResponseCallback(int position, User user, int count, SuccessCallback next) {
        this.position = position;
        this.user = user;
        this.count = count;
        this.next = next;
    }

    public static SuccessCallback create(int position, User user, int count, SuccessCallback next) {
        return new FollowResponseCallback(position, user, count, next);
    }

    @Override
    public void onSuccess(Object arg) {
        // The captured values are passed unchanged. A success argument that is not a
        // FollowResponse throws ClassCastException here.
        DataClient.onFollowResponse(position, user, count, next,
                (FollowResponse) arg);
    }
}
