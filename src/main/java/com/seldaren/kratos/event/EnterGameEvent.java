/*
 * Immutable wrapper around one EnterGameResponse. Unlike the other enter-game wrappers here, its
 * payload type comes from the socket.response package.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.EnterGameResponse;

public class EnterGameEvent {
    private final EnterGameResponse enterGameResponse;

    public EnterGameEvent(EnterGameResponse enterGameResponse) {
        this.enterGameResponse = enterGameResponse;
    }

    public EnterGameResponse getEnterGameResponse() {
        return enterGameResponse;
    }
}
