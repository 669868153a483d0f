/*
 * Envelope only: the message kind and result code, with no fields of its own.
 */
package com.seldaren.kratos.data.api.socket.response;

public class StopGameResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 220306207275460934L;
}
