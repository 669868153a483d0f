/*
 * Adapts a LiveFragmentPresenter to SocketStateListener. Every state change reported through
 * onStateChanged is passed unchanged to onSocketState, so the presenter alone reacts to socket
 * transitions.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.socket.SocketState;
import com.seldaren.kratos.data.api.socket.SocketStateListener;

final class SocketStateForwarder implements SocketStateListener {
    /**
     * Kept for as long as the socket holds this listener, which keeps the presenter reachable for
     * that time.
     */
    private final LiveFragmentPresenter presenter;

    private SocketStateForwarder(final LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static SocketStateListener create(final LiveFragmentPresenter presenter) {
        return new SocketStateForwarder(presenter);
    }

    private static SocketStateListener newInstance(final LiveFragmentPresenter presenter) {
        return new SocketStateForwarder(presenter);
    }

    @Override
    public void onStateChanged(SocketState state) {
        presenter.onSocketState(state);
    }
}
