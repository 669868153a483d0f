package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stateless shared listener; the static consumeTouch returns the value that decides whether the
 * touch event is consumed.
 */
final class SystemSessionTouchListener implements View.OnTouchListener {
    private static final SystemSessionTouchListener INSTANCE = new SystemSessionTouchListener();

    private SystemSessionTouchListener() {
    }

    public static View.OnTouchListener getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public boolean onTouch(View view, MotionEvent event) {
        return SystemSessionDetailFragment.consumeTouch(view, event);
    }
}
