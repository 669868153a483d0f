/*
 * Wraps a PlayerCallPhoneStateResponse in a final field. The constructor does no validation, and
 * the getter returns the stored reference itself rather than a copy.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.PlayerCallPhoneStateResponse;

public class PlayerCallPhoneStateEvent {
    private final PlayerCallPhoneStateResponse playerCallPhoneStateResponse;

    public PlayerCallPhoneStateEvent(PlayerCallPhoneStateResponse playerCallPhoneStateResponse) {
        this.playerCallPhoneStateResponse = playerCallPhoneStateResponse;
    }

    public PlayerCallPhoneStateResponse getPlayerCallPhoneStateResponse() {
        return playerCallPhoneStateResponse;
    }
}
