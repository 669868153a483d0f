/*
 * Wraps a StopGameResponse in a final field set by the constructor; the getter returns the same
 * reference.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.StopGameResponse;

public class StopGameEvent {
    private final StopGameResponse stopGameResponse;

    public StopGameEvent(StopGameResponse stopGameResponse) {
        this.stopGameResponse = stopGameResponse;
    }

    public StopGameResponse getStopGameResponse() {
        return stopGameResponse;
    }
}
