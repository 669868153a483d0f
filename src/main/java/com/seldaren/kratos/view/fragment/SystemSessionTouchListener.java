/*
 * Shared stateless touch listener whose onTouch returns whatever the static
 * SystemSessionDetailFragment.consumeTouch returns.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;


final class SystemSessionTouchListener implements View.OnTouchListener {
    private static final SystemSessionTouchListener INSTANCE = new SystemSessionTouchListener();

    private SystemSessionTouchListener() {
    }

    public static View.OnTouchListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // For View.OnTouchListener, returning true marks the event as consumed.
        return SystemSessionDetailFragment.consumeTouch(view, event);
    }
}
