/*
 * Routes touch events to onContactTouch on the LiveShareFragment given to create and returns that
 * method's boolean as the consumed flag; unlike the single shared touch listeners, each instance
 * carries its own fragment.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class LiveShareTouchListener implements View.OnTouchListener {
  private final LiveShareFragment fragment;

  private LiveShareTouchListener(LiveShareFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnTouchListener create(LiveShareFragment fragment) {
    return new LiveShareTouchListener(fragment);
  }

  private static View.OnTouchListener newInstance(LiveShareFragment fragment) {
    return new LiveShareTouchListener(fragment);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return this.fragment.onContactTouch(view, event);
  }
}
