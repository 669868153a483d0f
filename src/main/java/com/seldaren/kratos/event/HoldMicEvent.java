/*
 * Immutable wrapper around one HoldMicResponse, stored without copying and returned by
 * getHoldMicResponse.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.HoldMicResponse;

public class HoldMicEvent {
    private final HoldMicResponse holdMicResponse;

    public HoldMicEvent(HoldMicResponse holdMicResponse) {
        this.holdMicResponse = holdMicResponse;
    }

    public HoldMicResponse getHoldMicResponse() {
        return holdMicResponse;
    }
}
