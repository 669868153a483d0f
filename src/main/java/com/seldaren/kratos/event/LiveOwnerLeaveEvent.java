/*
 * Counterpart of LiveOwnerBackEvent, holding a LiveOwnerLeaveResponse. The reference is fixed at
 * construction, never reassigned, and returned without copying.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.LiveOwnerLeaveResponse;

public class LiveOwnerLeaveEvent {
    private final LiveOwnerLeaveResponse ownerLeaveResponse;

    public LiveOwnerLeaveEvent(LiveOwnerLeaveResponse ownerLeaveResponse) {
        this.ownerLeaveResponse = ownerLeaveResponse;
    }

    public LiveOwnerLeaveResponse getOwnerLeaveResponse() {
        return ownerLeaveResponse;
    }
}
