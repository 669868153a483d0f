/*
 * Pairs a RemovePermassistResponse with a ResponseCode, both final and set by one constructor. The
 * code travels beside the response rather than inside it, so a reader can check the code even when
 * the response reference is null.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.RemovePermassistResponse;
import com.seldaren.kratos.data.api.socket.response.ResponseCode;

public class RemovePermassistEvent {
    private final RemovePermassistResponse removePermassistResponse;
    private final ResponseCode responseCode;

    public RemovePermassistEvent(RemovePermassistResponse removePermassistResponse, ResponseCode responseCode) {
        this.removePermassistResponse = removePermassistResponse;
        this.responseCode = responseCode;
    }

    public RemovePermassistResponse getRemovePermassistResponse() {
        return removePermassistResponse;
    }

    public ResponseCode getResponseCode() {
        return responseCode;
    }
}
