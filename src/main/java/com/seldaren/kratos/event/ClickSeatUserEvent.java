/*
 * Holds one SeatUser reference, fixed at construction and returned unchanged by its getter.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

public class ClickSeatUserEvent {
    private final SeatUser seatUser;

    public ClickSeatUserEvent(SeatUser seatUser) {
        this.seatUser = seatUser;
    }

    public SeatUser getSeatUser() {
        return seatUser;
    }
}
