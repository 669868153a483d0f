/*
 * Immutable holder for one long userBetCount, so counts beyond the int range fit.
 */
package com.seldaren.kratos.event;

public class UserBetCountEvent {
    private final long userBetCount;

    public UserBetCountEvent(long userBetCount) {
        this.userBetCount = userBetCount;
    }

    public long getUserBetCount() {
        return userBetCount;
    }
}
