/*
 * Wraps one RemoveAssistResponse, set once by the constructor and returned by reference. Unlike
 * RemovePermassistEvent, it carries no separate ResponseCode.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.RemoveAssistResponse;

public class RemoveAssistEvent {
    private final RemoveAssistResponse removeAssistResponse;

    public RemoveAssistEvent(RemoveAssistResponse removeAssistResponse) {
        this.removeAssistResponse = removeAssistResponse;
    }

    public RemoveAssistResponse getRemoveAssistResponse() {
        return removeAssistResponse;
    }
}
