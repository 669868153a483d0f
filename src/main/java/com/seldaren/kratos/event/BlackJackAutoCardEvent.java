/*
 * Immutable holder for one BlackJackAutoCardResponse. The response is set once in the constructor,
 * neither copied nor checked, and the getter returns the same reference.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.BlackJackAutoCardResponse;

public class BlackJackAutoCardEvent {
    private final BlackJackAutoCardResponse blackJackAutoCardResponse;

    public BlackJackAutoCardEvent(BlackJackAutoCardResponse blackJackAutoCardResponse) {
        this.blackJackAutoCardResponse = blackJackAutoCardResponse;
    }

    public BlackJackAutoCardResponse getBlackJackAutoCardResponse() {
        return blackJackAutoCardResponse;
    }
}
