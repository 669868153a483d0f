/*
 * Groups taps into series: each ACTION_UP restarts a timer of getDelayMillis (400 ms by default),
 * and only when no further tap arrives before it fires is onDelayedTouch called with a copy of the
 * last event and the tap count, after which the count resets; every touch event is consumed.
 */
package com.seldaren.kratos.util;

import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class DelayedTouchListener implements View.OnTouchListener {

    private long lastTouchTime = 0;
    private AtomicInteger clickCount = new AtomicInteger(0);
    private Runnable pendingAction = null;

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {

            final long now = lastTouchTime = System.currentTimeMillis();
            clickCount.incrementAndGet();
            cancelPending();
            final MotionEvent eventCopy = MotionEvent.obtain(event);
            pendingAction = new Runnable() {
                @Override
                public void run() {
                    // Queued runnables are never removed from the view, so both checks drop
                    // superseded ones; the identity check also covers two taps in the same
                    // millisecond. Taps at 0, 100 and 200 ms give one call at 600 ms with nth 3.
                    if (now == lastTouchTime && pendingAction == this) {
                        onDelayedTouch(view, eventCopy, clickCount.get());
                        clickCount.set(0);
                    }
                }
            };
            view.postDelayed(pendingAction, getDelayMillis());
        }
        return true;
    }
    /**
     * Clearing pendingAction makes the queued runnable fail its identity check, while clickCount
     * is kept, so the next tap continues the same count.
     */
    public void cancelPending() {
        if (pendingAction != null) {
            pendingAction = null;
        }
    }

    protected int getDelayMillis() {
        return 400;
    }

    /**
     * Called after a tap, with the count of previous close taps
     * @param nth the count of taps in this series
     */
    public abstract void onDelayedTouch(View view, MotionEvent motionEvent, int nth);
}
