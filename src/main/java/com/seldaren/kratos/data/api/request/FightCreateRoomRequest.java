/*
 * Request tagged with the socket message type CREATEFIGHTROOM that carries only an int gameId, set
 * once in the constructor.
 */
package com.seldaren.kratos.data.api.request;

import java.io.Serializable;

public class FightCreateRoomRequest implements Serializable {

    private final String t = com.seldaren.kratos.data.api.socket.MessageType.CREATEFIGHTROOM.getContent();
    private int gameId;

    public FightCreateRoomRequest(int gameId) {
        this.gameId = gameId;
    }
}
