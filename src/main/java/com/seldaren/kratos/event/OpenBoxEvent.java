/*
 * Holds a whole GiftBoxResponse, whereas OpenBoxItemEvent carries one nested GiftItem. This class
 * keeps the full response reference.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.GiftBoxResponse;

public class OpenBoxEvent {
    private final GiftBoxResponse giftBoxResponse;

    public OpenBoxEvent(GiftBoxResponse giftBoxResponse) {
        this.giftBoxResponse = giftBoxResponse;
    }

    public GiftBoxResponse getGiftBoxResponse() {
        return giftBoxResponse;
    }
}
