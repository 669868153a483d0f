package com.seldaren.kratos.view.customview;

import android.view.MotionEvent;
import android.view.View;


/**
 * A third shared touch listener with the same behavior. Returning true from onTouch consumes the
 * event, so onItemTouch controls propagation.
 */
final class MyChannelItemThirdTouchDelegate implements View.OnTouchListener {
    private static final MyChannelItemThirdTouchDelegate instance = new MyChannelItemThirdTouchDelegate();

    private MyChannelItemThirdTouchDelegate() {
    }

    public static View.OnTouchListener getInstance() {
        return instance;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return MyChannelItemView.onItemTouch(view, motionEvent);
    }
}
