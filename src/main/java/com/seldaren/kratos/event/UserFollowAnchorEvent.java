/*
 * Holds a UserFollowAnchorResponse in a final field set only by the constructor;
 * getUserFollowAnchorResponse returns that same reference, so the response is shared, and null
 * passes through unchecked.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.UserFollowAnchorResponse;

public class UserFollowAnchorEvent {
    private final UserFollowAnchorResponse userFollowAnchorResponse;

    public UserFollowAnchorEvent(UserFollowAnchorResponse userFollowAnchorResponse) {
        this.userFollowAnchorResponse = userFollowAnchorResponse;
    }

    public UserFollowAnchorResponse getUserFollowAnchorResponse() {
        return userFollowAnchorResponse;
    }
}
