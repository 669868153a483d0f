/*
 * Carries a LiveVipEnterRoom object, not a socket response type. It is fixed at construction and
 * returned unchanged by its getter.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.LiveVipEnterRoom;

public class LiveVipEnterEvent {
    private final LiveVipEnterRoom liveVipEnterRoom;

    public LiveVipEnterEvent(LiveVipEnterRoom liveVipEnterRoom) {
        this.liveVipEnterRoom = liveVipEnterRoom;
    }

    public LiveVipEnterRoom getLiveVipEnterRoom() {
        return liveVipEnterRoom;
    }
}
