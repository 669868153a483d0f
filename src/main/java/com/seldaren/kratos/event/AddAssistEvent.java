/*
 * Immutable wrapper around one AddAssistResponse. The response is set once in the constructor,
 * stored as given even when null, and returned unchanged.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.AddAssistResponse;

public class AddAssistEvent {
    private final AddAssistResponse addAssistResponse;

    public AddAssistEvent(AddAssistResponse addAssistResponse) {
        this.addAssistResponse = addAssistResponse;
    }

    public AddAssistResponse getAddAssistResponse() {
        return addAssistResponse;
    }
}
