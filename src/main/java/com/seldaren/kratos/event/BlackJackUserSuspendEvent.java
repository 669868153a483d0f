/*
 * Immutable holder for one BlackJackUserSuspendResponse. The constructor keeps the passed
 * reference without copying or checking it, and getBlackJackUserSuspendResponse always returns
 * that same object.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.BlackJackUserSuspendResponse;

public class BlackJackUserSuspendEvent {
    private final BlackJackUserSuspendResponse blackJackUserSuspendResponse;

    public BlackJackUserSuspendEvent(BlackJackUserSuspendResponse blackJackUserSuspendResponse) {
        this.blackJackUserSuspendResponse = blackJackUserSuspendResponse;
    }

    public BlackJackUserSuspendResponse getBlackJackUserSuspendResponse() {
        return blackJackUserSuspendResponse;
    }
}
