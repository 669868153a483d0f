/*
 * Wraps a StopLiveResponse, fixed at construction; null is not checked, so getStopLiveResponse may
 * return null.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.StopLiveResponse;

public class StopLiveEvent {
    private final StopLiveResponse stopLiveResponse;

    public StopLiveEvent(StopLiveResponse stopLiveResponse) {
        this.stopLiveResponse = stopLiveResponse;
    }

    public StopLiveResponse getStopLiveResponse() {
        return stopLiveResponse;
    }
}
