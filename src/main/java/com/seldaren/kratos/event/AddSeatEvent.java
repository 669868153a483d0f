/*
 * Immutable holder for a single AddSeatResponse, fixed at construction and returned unchanged by
 * its getter.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.AddSeatResponse;

public class AddSeatEvent {
    private final AddSeatResponse addSeatResponse;

    public AddSeatEvent(AddSeatResponse addSeatResponse) {
        this.addSeatResponse = addSeatResponse;
    }

    public AddSeatResponse getAddSeatResponse() {
        return addSeatResponse;
    }
}
