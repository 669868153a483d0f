/*
 * Immutable holder for one BeginRaiseResponse, stored by reference at construction and returned
 * through getResponse.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.BeginRaiseResponse;

public class BeginRaiseEvent {
    private final BeginRaiseResponse response;

    public BeginRaiseEvent(BeginRaiseResponse response) {
        this.response = response;
    }

    public BeginRaiseResponse getResponse() {
        return response;
    }
}
