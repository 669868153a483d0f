/*
 * Shares one touch listener that defers every decision to LiveTrumpetFragment's static
 * consumeTouch.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class LiveTrumpetTouchListener implements View.OnTouchListener {
    /**
     * It holds no state, so this one instance can serve every view.
     */
    private static final LiveTrumpetTouchListener instance = new LiveTrumpetTouchListener();

    private LiveTrumpetTouchListener() {
    }

    public static View.OnTouchListener get() {
        return instance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return LiveTrumpetFragment.consumeTouch(v, event);
    }
}
