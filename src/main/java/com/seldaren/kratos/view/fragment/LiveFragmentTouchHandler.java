/*
 * Forwards touch events to LiveFragment.onScreenTouch along with a boolean fixed at creation, so
 * one fragment method can serve differently configured views.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class LiveFragmentTouchHandler implements View.OnTouchListener {
    private final LiveFragment fragment;
    /**
     * Chosen once per listener; a view needing the other value needs its own instance from create.
     */
    private final boolean flag;

    private LiveFragmentTouchHandler(LiveFragment liveFragment, boolean flag) {
        this.fragment = liveFragment;
        this.flag = flag;
    }

    public static View.OnTouchListener create(LiveFragment liveFragment, boolean flag) {
        return new LiveFragmentTouchHandler(liveFragment, flag);
    }

    private static View.OnTouchListener newInstance(LiveFragment liveFragment, boolean flag) {
        return new LiveFragmentTouchHandler(liveFragment, flag);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes the event under the OnTouchListener contract, so whether later
        // handlers see it depends entirely on onScreenTouch.
        return this.fragment.onScreenTouch(this.flag, view, motionEvent);
    }
}
