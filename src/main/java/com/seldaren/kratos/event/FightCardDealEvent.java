/*
 * Immutable wrapper around one FightCardDealInfo, fixed in the constructor and returned unchanged.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.FightCardDealInfo;

public class FightCardDealEvent {
    private final FightCardDealInfo cardDealInfo;

    public FightCardDealEvent(FightCardDealInfo cardDealInfo) {
        this.cardDealInfo = cardDealInfo;
    }

    public FightCardDealInfo getCardDealInfo() {
        return cardDealInfo;
    }
}
