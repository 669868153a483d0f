/*
 * Pairs an AddPermassistResponse with a ResponseCode in one immutable object, so a receiver gets
 * the payload and its status code together. Both are set once in the constructor, and neither is
 * checked for null.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.AddPermassistResponse;
import com.seldaren.kratos.data.api.socket.response.ResponseCode;

public class AddPermassistEvent {
    private final AddPermassistResponse addPermassistResponse;
    private final ResponseCode responseCode;

    public AddPermassistEvent(AddPermassistResponse addPermassistResponse, ResponseCode responseCode) {
        this.addPermassistResponse = addPermassistResponse;
        this.responseCode = responseCode;
    }

    public AddPermassistResponse getAddPermassistResponse() {
        return addPermassistResponse;
    }

    public ResponseCode getResponseCode() {
        return responseCode;
    }
}
