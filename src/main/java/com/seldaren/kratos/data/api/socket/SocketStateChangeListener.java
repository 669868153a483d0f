/*
 * Callback through which socket state changes are reported, one SocketState per call.
 */
package com.seldaren.kratos.data.api.socket;

public interface SocketStateChangeListener {
    void onStateChanged(SocketState state);
}
