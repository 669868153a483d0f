/*
 * Gives every view one stateless touch listener that defers to MessageFragment's static
 * consumeTouch.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class MessageFragmentTouchListener implements View.OnTouchListener {
    private static final MessageFragmentTouchListener instance = new MessageFragmentTouchListener();

    private MessageFragmentTouchListener() {
    }

    public static View.OnTouchListener get() {
        return instance;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true consumes the event, so the view's own onTouchEvent is skipped.
        return MessageFragment.consumeTouch(view, event);
    }
}
