/*
 * Has no fields of its own; only the envelope's kind and code arrive.
 */
package com.seldaren.kratos.data.api.socket.response;

public class SystemMessageResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 3488902268844363932L;
}
