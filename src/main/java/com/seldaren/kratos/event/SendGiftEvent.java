/*
 * Pairs a GiftNow object with an int vip value; both are final, set by the one constructor, and
 * exposed only through getters.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.GiftNow;

public class SendGiftEvent {
    private final GiftNow giftNow;
    private final int vip;

    public SendGiftEvent(GiftNow giftNow, int vip) {
        this.giftNow = giftNow;
        this.vip = vip;
    }

    public GiftNow getGiftNow() {
        return giftNow;
    }

    public int getVip() {
        return vip;
    }
}
