/*
 * Pairs a GiftNow with an int page position. The field and getter are named realmGift even though
 * the type is GiftNow, and the position is not checked.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.GiftNow;

public class SelectGiftEvent {
    private final GiftNow realmGift;
    private final int pagePosition;

    public SelectGiftEvent(GiftNow realmGift, int pagePosition) {
        this.realmGift = realmGift;
        this.pagePosition = pagePosition;
    }

    public GiftNow getRealmGift() {
        return realmGift;
    }

    public int getPagePosition() {
        return pagePosition;
    }
}
