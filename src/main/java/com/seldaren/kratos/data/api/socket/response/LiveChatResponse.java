package com.seldaren.kratos.data.api.socket.response;

/**
 * A public chat line in a room.
 */
public class LiveChatResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 212554596723641794L;
}
