/*
 * Forwards each touch event on its view to LiveFragment.onSeekTouch and hands the boolean result
 * back to Android.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class LiveFragmentSurfaceTouchHandler implements View.OnTouchListener {
    private final LiveFragment fragment;

    private LiveFragmentSurfaceTouchHandler(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    public static View.OnTouchListener create(LiveFragment liveFragment) {
        return new LiveFragmentSurfaceTouchHandler(liveFragment);
    }

    private static View.OnTouchListener newInstance(LiveFragment liveFragment) {
        return new LiveFragmentSurfaceTouchHandler(liveFragment);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Under the OnTouchListener contract, returning true consumes the event and the view's own
        // touch handling is skipped; onSeekTouch alone makes that choice.
        return this.fragment.onSeekTouch(view, motionEvent);
    }
}
