/*
 * Holds one GiftNow in a field named realmGift, fixed at construction and returned unchanged.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.GiftNow;

public class ChatSelectGiftEvent {
    private final GiftNow realmGift;

    public ChatSelectGiftEvent(GiftNow realmGift) {
        this.realmGift = realmGift;
    }

    public GiftNow getRealmGift() {
        return realmGift;
    }
}
