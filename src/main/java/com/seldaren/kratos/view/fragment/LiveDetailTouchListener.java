/*
 * Single shared touch listener with no state. Each touch event and its view go to the static
 * LiveDetailListFragment.consumeTouch, whose result tells Android whether the event was consumed.
 */
package com.seldaren.kratos.view.fragment;

final class LiveDetailTouchListener implements android.view.View.OnTouchListener {
  private static final LiveDetailTouchListener INSTANCE = new LiveDetailTouchListener();

  private LiveDetailTouchListener() {
  }

  @Override
  public boolean onTouch(android.view.View view, android.view.MotionEvent event) {
    return LiveDetailListFragment.consumeTouch(view, event);
  }

  public static android.view.View.OnTouchListener getInstance() {
    return INSTANCE;
  }
}
