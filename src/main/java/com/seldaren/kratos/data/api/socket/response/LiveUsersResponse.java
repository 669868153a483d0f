/*
 * Socket message that carries nothing beyond the envelope's kind and result code.
 */
package com.seldaren.kratos.data.api.socket.response;

public class LiveUsersResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 3689355993534278042L;
}
