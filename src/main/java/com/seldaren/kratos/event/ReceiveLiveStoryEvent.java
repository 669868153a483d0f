/*
 * Wraps a LiveStoryResponse in a final field set by the constructor. getLiveStoryResponse returns
 * that exact reference, null included.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.LiveStoryResponse;

public class ReceiveLiveStoryEvent {
    private final LiveStoryResponse liveStoryResponse;

    public ReceiveLiveStoryEvent(LiveStoryResponse liveStoryResponse) {
        this.liveStoryResponse = liveStoryResponse;
    }

    public LiveStoryResponse getLiveStoryResponse() {
        return liveStoryResponse;
    }
}
