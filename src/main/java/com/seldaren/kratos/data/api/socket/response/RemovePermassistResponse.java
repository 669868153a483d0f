/*
 * Carries only the envelope's kind and code; it has no fields of its own.
 */
package com.seldaren.kratos.data.api.socket.response;

public class RemovePermassistResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 1739731417912510853L;
}
