/*
 * Immutable wrapper around one KickSeatUserSussResponse. The reference is assigned only in the
 * constructor and read through getKickSeatUserSussResponse.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.KickSeatUserSussResponse;

public class KickSeatUserSussResponseEvent {
    private final KickSeatUserSussResponse kickSeatUserSussResponse;

    public KickSeatUserSussResponseEvent(KickSeatUserSussResponse kickSeatUserSussResponse) {
        this.kickSeatUserSussResponse = kickSeatUserSussResponse;
    }

    public KickSeatUserSussResponse getKickSeatUserSussResponse() {
        return kickSeatUserSussResponse;
    }
}
