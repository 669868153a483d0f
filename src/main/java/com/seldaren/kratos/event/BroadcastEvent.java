/*
 * Immutable holder for an AroundBroadcastResponse. The field and getter use the shorter name
 * broadcastResponse but hold that same object.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.AroundBroadcastResponse;

public class BroadcastEvent {
    private final AroundBroadcastResponse broadcastResponse;

    public BroadcastEvent(AroundBroadcastResponse broadcastResponse) {
        this.broadcastResponse = broadcastResponse;
    }

    public AroundBroadcastResponse getBroadcastResponse() {
        return broadcastResponse;
    }
}
