/*
 * Exposes the static onItemTouch method of the channel item view as one shared, stateless touch
 * listener.
 */
package com.seldaren.kratos.view.customview;

import android.view.MotionEvent;
import android.view.View;


final class MyChannelItemTouchDelegate implements View.OnTouchListener {
    private static final MyChannelItemTouchDelegate instance = new MyChannelItemTouchDelegate();

    private MyChannelItemTouchDelegate() {
    }

    public static View.OnTouchListener getInstance() {
        return instance;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true tells Android the touch was consumed, so later handling of it on this
        // view, such as a click, does not run.
        return MyChannelItemView.onItemTouch(view, motionEvent);
    }
}
