/*
 * Holds one coin amount as a long, set once. No sign or range check is made.
 */
package com.seldaren.kratos.event;

public class LiveUserCoinChangeEvent {
    private final long userCoinNum;

    public LiveUserCoinChangeEvent(long userCoinNum) {
        this.userCoinNum = userCoinNum;
    }

    public long getUserCoinNum() {
        return userCoinNum;
    }
}
