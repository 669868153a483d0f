/*
 * Carries a LiveChangePullUrlResponse reference fixed at construction. The field is final, but the
 * response object is shared rather than copied, so every holder of the event sees the same
 * instance.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.LiveChangePullUrlResponse;

public class LiveChangePullUrlEvent {
    private final LiveChangePullUrlResponse liveChangePullUrlResponse;

    public LiveChangePullUrlEvent(LiveChangePullUrlResponse liveChangePullUrlResponse) {
        this.liveChangePullUrlResponse = liveChangePullUrlResponse;
    }

    public LiveChangePullUrlResponse getLiveChangePullUrlResponse() {
        return liveChangePullUrlResponse;
    }
}
