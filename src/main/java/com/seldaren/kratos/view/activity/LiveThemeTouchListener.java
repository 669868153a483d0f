package com.seldaren.kratos.view.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Holds no state, so one shared instance is returned. The result of consumeTouch decides
 * whether the touch is consumed.
 */
final /* synthetic */ class LiveThemeTouchListener implements View.OnTouchListener {
    private static final LiveThemeTouchListener INSTANCE = new LiveThemeTouchListener();

    private LiveThemeTouchListener() {
    }

    public static View.OnTouchListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return LiveThemeActivity.consumeTouch(view, motionEvent);
    }
}
