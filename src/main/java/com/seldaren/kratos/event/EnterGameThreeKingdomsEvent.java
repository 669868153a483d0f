/*
 * Immutable wrapper around one EnterGameThreeKingdomsResponse. The constructor stores it without
 * copying or checking for null, and the getter always returns that same instance.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.EnterGameThreeKingdomsResponse;

public class EnterGameThreeKingdomsEvent {
    private final EnterGameThreeKingdomsResponse enterGameThreeKingdomsResponse;

    public EnterGameThreeKingdomsEvent(EnterGameThreeKingdomsResponse enterGameThreeKingdomsResponse) {
        this.enterGameThreeKingdomsResponse = enterGameThreeKingdomsResponse;
    }

    public EnterGameThreeKingdomsResponse getEnterGameThreeKingdomsResponse() {
        return enterGameThreeKingdomsResponse;
    }
}
