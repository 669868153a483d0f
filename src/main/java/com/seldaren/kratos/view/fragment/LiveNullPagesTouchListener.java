/*
 * Shares one stateless touch listener that forwards every touch to the static
 * LiveNullPagesFragment.consumeTouch, whose boolean decides whether Android treats the event as
 * consumed.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class LiveNullPagesTouchListener implements View.OnTouchListener {
  private static final LiveNullPagesTouchListener INSTANCE = new LiveNullPagesTouchListener();

  private LiveNullPagesTouchListener() {
  }

  public static View.OnTouchListener getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return LiveNullPagesFragment.consumeTouch(view, event);
  }
}
