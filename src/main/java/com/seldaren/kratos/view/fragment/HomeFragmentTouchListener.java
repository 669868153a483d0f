/*
 * Provides one shared, stateless touch listener that hands every event to the static
 * HomeFragment.consumeTouch and returns its verdict.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class HomeFragmentTouchListener implements View.OnTouchListener {
  private static final HomeFragmentTouchListener INSTANCE = new HomeFragmentTouchListener();

  private HomeFragmentTouchListener() {
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // A true result marks the event as consumed, so the view gets no further handling of it.
    return HomeFragment.consumeTouch(view, event);
  }

  public static View.OnTouchListener getInstance() {
    return INSTANCE;
  }
}
