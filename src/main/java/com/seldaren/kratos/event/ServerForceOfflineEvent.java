/*
 * Holds one SocketBaseResponse, set in the constructor and returned unchanged by getResponse; a
 * null argument is stored as it is.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.SocketBaseResponse;

public class ServerForceOfflineEvent {
    private final SocketBaseResponse response;

    public ServerForceOfflineEvent(SocketBaseResponse response) {
        this.response = response;
    }

    public SocketBaseResponse getResponse() {
        return response;
    }
}
