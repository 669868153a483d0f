/*
 * Stateless shared touch listener. It returns the result of the static
 * ExploreFragment.consumeTouchEvent, and a true result marks the touch as consumed.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class ExploreTouchListener implements View.OnTouchListener {
  private ExploreTouchListener() {
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return ExploreFragment.consumeTouchEvent(view, event);
  }

  private static final ExploreTouchListener instance = new ExploreTouchListener();

  public static View.OnTouchListener getInstance() {
    return instance;
  }
}
