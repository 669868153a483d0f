/*
 * Pairs one GiftBoxResponse.GiftItem with an int childFlyCount, both fixed at construction. The
 * count is not checked, so zero or negative values are passed on as given.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.GiftBoxResponse;

public class OpenBoxItemEvent {
    private final GiftBoxResponse.GiftItem giftItem;
    private final int childFlyCount;

    public OpenBoxItemEvent(GiftBoxResponse.GiftItem giftItem, int childFlyCount) {
        this.giftItem = giftItem;
        this.childFlyCount = childFlyCount;
    }

    public GiftBoxResponse.GiftItem getGiftItem() {
        return giftItem;
    }

    public int getChildFlyCount() {
        return childFlyCount;
    }
}
