package com.seldaren.kratos.view.customview;

import android.view.MotionEvent;
import android.view.View;


/**
 * A separate shared instance that behaves the same as the other touch listeners. Its touch result
 * still comes from onItemTouch.
 */
final class MyChannelItemAltTouchDelegate implements View.OnTouchListener {
    private static final MyChannelItemAltTouchDelegate instance = new MyChannelItemAltTouchDelegate();

    private MyChannelItemAltTouchDelegate() {
    }

    public static View.OnTouchListener getInstance() {
        return instance;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return MyChannelItemView.onItemTouch(view, motionEvent);
    }
}
