/*
 * Immutable wrapper around one GetFriendsResponse, stored as passed and returned by
 * getGetFriendsResponse.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.GetFriendsResponse;

public class GetFriendsEvent {
    private final GetFriendsResponse getFriendsResponse;

    public GetFriendsEvent(GetFriendsResponse getFriendsResponse) {
        this.getFriendsResponse = getFriendsResponse;
    }

    public GetFriendsResponse getGetFriendsResponse() {
        return getFriendsResponse;
    }
}
