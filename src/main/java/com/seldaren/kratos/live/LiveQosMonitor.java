/*
 * Adds nothing to LiveStateWatcher; it passes the listener straight to the sampling base.
 */
package com.seldaren.kratos.live;

/**
 * The state watcher behind the live room's QoS panel.
 */
public class LiveQosMonitor extends LiveStateWatcher {

    public LiveQosMonitor(LiveStateListener listener) {
        super(listener);
    }
}
