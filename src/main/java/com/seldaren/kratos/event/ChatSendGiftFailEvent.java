/*
 * Holds the MessageResponse passed to its constructor and returns it unchanged. Nothing else about
 * the failure is stored.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.MessageResponse;

public class ChatSendGiftFailEvent {
    private final MessageResponse messageResponse;

    public ChatSendGiftFailEvent(MessageResponse messageResponse) {
        this.messageResponse = messageResponse;
    }

    public MessageResponse getMessageResponse() {
        return messageResponse;
    }
}
