/*
 * Wraps a LiveChangePushUrlResponse, the same payload type as LiveChangePushUrlEvent. Only the
 * class differs, so code that tells the two apart must check the event type, not the payload.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.LiveChangePushUrlResponse;

public class LiveHundredChangePushUrlEvent {
    private final LiveChangePushUrlResponse liveChangePushUrlResponse;

    public LiveHundredChangePushUrlEvent(LiveChangePushUrlResponse liveChangePushUrlResponse) {
        this.liveChangePushUrlResponse = liveChangePushUrlResponse;
    }

    public LiveChangePushUrlResponse getLiveChangePushUrlResponse() {
        return liveChangePushUrlResponse;
    }
}
