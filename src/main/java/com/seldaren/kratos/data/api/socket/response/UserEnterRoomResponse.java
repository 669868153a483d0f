package com.seldaren.kratos.data.api.socket.response;

/**
 * A user entered the room.
 */
public class UserEnterRoomResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 658679934582383254L;
}
