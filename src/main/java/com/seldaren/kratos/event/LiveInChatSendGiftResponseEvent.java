/*
 * Pairs a ResponseCode with a message String, both final and set together by the only constructor.
 * Neither value is checked, so either may be null when read back.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.ResponseCode;

public class LiveInChatSendGiftResponseEvent {
    private final ResponseCode responseCode;
    private final String message;

    public LiveInChatSendGiftResponseEvent(ResponseCode responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    public ResponseCode getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }
}
