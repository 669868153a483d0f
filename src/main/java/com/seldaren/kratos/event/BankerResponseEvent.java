/*
 * Immutable holder for one BankerResponse, fixed at construction and read back through
 * getResponse.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.BankerResponse;

public class BankerResponseEvent {
    private final BankerResponse response;

    public BankerResponseEvent(BankerResponse response) {
        this.response = response;
    }

    public BankerResponse getResponse() {
        return response;
    }
}
