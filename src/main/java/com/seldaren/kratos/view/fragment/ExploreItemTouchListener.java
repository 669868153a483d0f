/*
 * Stateless shared touch listener with no fragment reference. It returns what the static
 * ExploreItemFragment.consumeTouch returns; true tells Android the event is consumed.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class ExploreItemTouchListener implements View.OnTouchListener {
  private ExploreItemTouchListener() {
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return ExploreItemFragment.consumeTouch(view, event);
  }

  private static final ExploreItemTouchListener instance = new ExploreItemTouchListener();

  public static View.OnTouchListener getInstance() {
    return instance;
  }
}
