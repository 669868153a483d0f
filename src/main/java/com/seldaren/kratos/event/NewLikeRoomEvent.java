/*
 * Wraps one LikeResponse in a final field. It is stored and returned by reference, with no null
 * check.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.LikeResponse;

public class NewLikeRoomEvent {
    private final LikeResponse likeResponse;

    public NewLikeRoomEvent(LikeResponse likeResponse) {
        this.likeResponse = likeResponse;
    }

    public LikeResponse getLikeResponse() {
        return likeResponse;
    }
}
