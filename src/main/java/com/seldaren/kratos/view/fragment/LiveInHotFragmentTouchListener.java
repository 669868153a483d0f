/*
 * A single shared, stateless touch listener that delegates to the static
 * LiveInHotFragment.consumeTouch. Its return value tells Android whether the touch was consumed.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class LiveInHotFragmentTouchListener
  implements View.OnTouchListener
{
  private static final LiveInHotFragmentTouchListener INSTANCE = new LiveInHotFragmentTouchListener();

  private LiveInHotFragmentTouchListener() {
  }

  public static View.OnTouchListener instance()
  {
    return INSTANCE;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    // A true result marks the event as handled, so the view's own touch handling does not run for
    // it.
    return LiveInHotFragment.consumeTouch(view, event);
  }
}
