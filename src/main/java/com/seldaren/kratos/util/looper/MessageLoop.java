/*
 * Releases queued items to a handler one message at a time under the given what code. After each
 * send it waits for setReady(true) before sending the next. Every public method is synchronized
 * and calls dispatch, which sends only when the loop is started, ready is true and the queue is
 * non-empty.
 */
package com.seldaren.kratos.util.looper;

import android.os.Handler;

import java.util.LinkedList;

/**
 * Hands queued items to a handler one at a time, as messages of one kind: the next item goes only
 * once the receiver says it is ready again, e.g. when the animation of the last one has ended.
 */
public class MessageLoop {

    private final Handler handler;
    private final int what;
    private final LinkedList<Object> queue = new LinkedList<>();
    private boolean started;
    private boolean ready = true;

    public MessageLoop(Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    public synchronized void start() {
        started = true;
        dispatch();
    }

    public synchronized void stop() {
        started = false;
        queue.clear();
        // A pending message is removed below and will never be handled, so ready is reset to let
        // the next start send at once.
        if (handler.hasMessages(what)) {
            ready = true;
        }
        handler.removeMessages(what);
    }

    public synchronized void enqueue(Object item) {
        queue.add(item);
        dispatch();
    }

    public synchronized void setReady(boolean ready) {
        this.ready = ready;
        dispatch();
    }

    private void dispatch() {
        if (started && ready && !queue.isEmpty()) {
            ready = false;
            handler.obtainMessage(what, queue.poll()).sendToTarget();
        }
    }
}
