/*
 * Immutable holder for one BlackJackUserDoubleResponse. The constructor stores the reference as
 * passed, without copying or null checks, and getBlackJackUserDoubleResponse hands back that
 * object.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.BlackJackUserDoubleResponse;

public class BlackJackUserDoubleEvent {
    private final BlackJackUserDoubleResponse blackJackUserDoubleResponse;

    public BlackJackUserDoubleEvent(BlackJackUserDoubleResponse blackJackUserDoubleResponse) {
        this.blackJackUserDoubleResponse = blackJackUserDoubleResponse;
    }

    public BlackJackUserDoubleResponse getBlackJackUserDoubleResponse() {
        return blackJackUserDoubleResponse;
    }
}
