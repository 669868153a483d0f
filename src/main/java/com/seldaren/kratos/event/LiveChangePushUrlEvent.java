/*
 * Carries a LiveChangePushUrlResponse stored as given, not copied. The same payload type is also
 * wrapped by LiveHundredChangePushUrlEvent, so only the class type tells the two cases apart.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.LiveChangePushUrlResponse;

public class LiveChangePushUrlEvent {
    private final LiveChangePushUrlResponse liveChangePushUrlResponse;

    public LiveChangePushUrlEvent(LiveChangePushUrlResponse liveChangePushUrlResponse) {
        this.liveChangePushUrlResponse = liveChangePushUrlResponse;
    }

    public LiveChangePushUrlResponse getLiveChangePushUrlResponse() {
        return liveChangePushUrlResponse;
    }
}
