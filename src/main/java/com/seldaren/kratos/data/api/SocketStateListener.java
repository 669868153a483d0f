/*
 * Single shared listener that passes each socket state change to DataClient.onSocketStateChanged.
 * Because one instance serves every registration, it carries no per-socket context.
 */
package com.seldaren.kratos.data.api;

import com.seldaren.kratos.data.api.socket.SocketState;
import com.seldaren.kratos.data.api.socket.SocketStateChangeListener;

final class SocketStateListener implements SocketStateChangeListener {

    private static final SocketStateListener INSTANCE = new SocketStateListener();

    private SocketStateListener() {
    }

    public static SocketStateChangeListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onStateChanged(SocketState state) {
        DataClient.onSocketStateChanged(state);
    }
}
