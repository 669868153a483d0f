/*
 * Carries a LiveOwnerBackResponse from the data.api.response package rather than the socket one.
 * It is stored in a final field and returned as is.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.LiveOwnerBackResponse;

public class LiveOwnerBackEvent {
    private final LiveOwnerBackResponse ownerBackResponse;

    public LiveOwnerBackEvent(LiveOwnerBackResponse ownerBackResponse) {
        this.ownerBackResponse = ownerBackResponse;
    }

    public LiveOwnerBackResponse getOwnerBackResponse() {
        return ownerBackResponse;
    }
}
