/*
 * Message with no payload beyond the envelope's kind and result code.
 */
package com.seldaren.kratos.data.api.socket.response;

public class RemoveAssistResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 1160035076951802990L;
}
