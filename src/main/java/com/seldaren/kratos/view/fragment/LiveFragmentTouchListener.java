/*
 * One shared touch listener that passes each view and event to the static
 * LiveFragment.consumeTouch and returns its result, which tells Android whether the touch was
 * consumed.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class LiveFragmentTouchListener implements View.OnTouchListener {
  private static final LiveFragmentTouchListener INSTANCE = new LiveFragmentTouchListener();

  private LiveFragmentTouchListener() {
  }

  public static View.OnTouchListener getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return LiveFragment.consumeTouch(view, event);
  }
}
