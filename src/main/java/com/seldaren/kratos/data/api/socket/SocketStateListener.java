/*
 * Single-method callback receiving a SocketState value when a change is reported.
 */
package com.seldaren.kratos.data.api.socket;

public interface SocketStateListener {
    void onStateChanged(SocketState state);
}
