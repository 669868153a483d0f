/*
 * Buffers float-window responses first in, first out, for later display. The enabled flag is
 * stored for callers to check; it does not gate offer or poll.
 */
package com.seldaren.kratos.util;

import com.seldaren.kratos.data.api.response.FloatWindowResponse;

import java.util.concurrent.LinkedBlockingQueue;

public class FloatWindowQueue {

    private LinkedBlockingQueue<FloatWindowResponse> queue;

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void offer(FloatWindowResponse model) {

        try {
            // The queue is created on the first offer, so poll before any offer returns null.
            if (queue == null) {
                queue = new LinkedBlockingQueue<>();
            }
            // Holds at most 50 items. Further offers are dropped silently rather than blocking in
            // put.
            if (queue.size() < 50) {
                queue.put(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public FloatWindowResponse poll() {
        if (queue != null && queue.size() > 0) {
            return queue.poll();
        }
        return null;
    }
}
