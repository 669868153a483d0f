/*
 * Wraps a LiveUsersResponse in a final field. The constructor stores the given reference and the
 * getter returns that same object.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.LiveUsersResponse;

public class LiveUsersEvent {
    private final LiveUsersResponse liveUsersResponse;

    public LiveUsersEvent(LiveUsersResponse liveUsersResponse) {
        this.liveUsersResponse = liveUsersResponse;
    }

    public LiveUsersResponse getLiveUsersResponse() {
        return liveUsersResponse;
    }
}
