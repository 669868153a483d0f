/*
 * Wraps a single LuckyFruitBigPrize. The final field is assigned once in the constructor, so a
 * given event always reports the same object.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.LuckyFruitBigPrize;

public class LuckyFruitBigPrizeEvent {
    private final LuckyFruitBigPrize luckyFruitBigPrize;

    public LuckyFruitBigPrizeEvent(LuckyFruitBigPrize luckyFruitBigPrize) {
        this.luckyFruitBigPrize = luckyFruitBigPrize;
    }

    public LuckyFruitBigPrize getLuckyFruitBigPrize() {
        return luckyFruitBigPrize;
    }
}
