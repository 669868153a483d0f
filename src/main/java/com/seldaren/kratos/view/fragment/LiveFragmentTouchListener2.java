package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stateless shared listener. It returns LiveInFragment.consumeTouch's result unchanged, so true
 * consumes the event.
 */
final class LiveFragmentTouchListener2
  implements View.OnTouchListener
{
  private static final LiveFragmentTouchListener2 INSTANCE = new LiveFragmentTouchListener2();

  private LiveFragmentTouchListener2() {
  }

  public static View.OnTouchListener instance()
  {
    return INSTANCE;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    return LiveInFragment.consumeTouch(view, event);
  }
}
