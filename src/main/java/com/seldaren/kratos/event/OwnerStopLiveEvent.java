/*
 * Carries one OwnerStopLiveResponse from the socket response package. The constructor stores it
 * without checks, and the getter returns it unchanged and never copied.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.OwnerStopLiveResponse;

public class OwnerStopLiveEvent {
    private final OwnerStopLiveResponse ownerStopLiveResponse;

    public OwnerStopLiveEvent(OwnerStopLiveResponse ownerStopLiveResponse) {
        this.ownerStopLiveResponse = ownerStopLiveResponse;
    }

    public OwnerStopLiveResponse getOwnerStopLiveResponse() {
        return ownerStopLiveResponse;
    }
}
