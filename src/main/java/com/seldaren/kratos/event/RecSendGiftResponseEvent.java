/*
 * Holds one Message from the response package, even though the class name ends in ResponseEvent.
 * It is stored by reference.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.Message;

public class RecSendGiftResponseEvent {
    private final Message message;

    public RecSendGiftResponseEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
