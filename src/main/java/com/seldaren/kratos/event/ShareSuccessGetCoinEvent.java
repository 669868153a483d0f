/*
 * Immutable holder of one int coin amount, set at construction.
 */
package com.seldaren.kratos.event;

public class ShareSuccessGetCoinEvent {
    private final int coin;

    public ShareSuccessGetCoinEvent(int coin) {
        this.coin = coin;
    }

    public int getCoin() {
        return coin;
    }
}
