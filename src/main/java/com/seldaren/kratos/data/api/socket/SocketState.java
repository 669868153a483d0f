/*
 * Lists the four connection states a socket can be in.
 */
package com.seldaren.kratos.data.api.socket;

public enum SocketState {
    OPEN,
    CLOSE,
    USER_CLOSE,
    CONNECTING
}
