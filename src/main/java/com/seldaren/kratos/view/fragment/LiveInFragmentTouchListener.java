/*
 * Lets many views share one touch listener whose decision comes entirely from the static
 * LiveInFragment.consumeTouch.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stateless shared listener. It returns LiveInFragment.consumeTouch's result unchanged, so true
 * consumes the event.
 */
final class LiveInFragmentTouchListener
  implements View.OnTouchListener
{
  private static final LiveInFragmentTouchListener INSTANCE = new LiveInFragmentTouchListener();

  private LiveInFragmentTouchListener() {
  }

  public static View.OnTouchListener instance()
  {
    return INSTANCE;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    // A false result lets the event go on to the view's other handlers, as the
    // View.OnTouchListener contract says.
    return LiveInFragment.consumeTouch(view, event);
  }
}
