/*
 * Immutable wrapper around one DiceBetHisResponse, stored as given by the constructor and returned
 * unchanged by its only getter.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.DiceBetHisResponse;

public class DiceBetHisResponseEvent {
    private final DiceBetHisResponse diceBetHisResponse;

    public DiceBetHisResponseEvent(DiceBetHisResponse diceBetHisResponse) {
        this.diceBetHisResponse = diceBetHisResponse;
    }

    public DiceBetHisResponse getDiceBetHisResponse() {
        return diceBetHisResponse;
    }
}
