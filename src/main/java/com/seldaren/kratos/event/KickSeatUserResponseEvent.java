/*
 * Immutable wrapper around one KickSeatUserResponse. The constructor keeps the reference without
 * copying it, and the getter returns that same object.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.KickSeatUserResponse;

public class KickSeatUserResponseEvent {
    private final KickSeatUserResponse kickSeatUserResponse;

    public KickSeatUserResponseEvent(KickSeatUserResponse kickSeatUserResponse) {
        this.kickSeatUserResponse = kickSeatUserResponse;
    }

    public KickSeatUserResponse getKickSeatUserResponse() {
        return kickSeatUserResponse;
    }
}
