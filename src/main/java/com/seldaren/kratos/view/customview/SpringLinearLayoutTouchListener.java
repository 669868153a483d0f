/*
 * Delegates each touch event to SpringLinearLayout.onTouch, passing the touched view and the event
 * unchanged. The view it is attached to need not be the layout itself, and each create builds a
 * new delegate.
 */
package com.seldaren.kratos.view.customview;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returns the layout's onTouch result. True consumes the event, so the view's own click never
 * fires.
 */
final class SpringLinearLayoutTouchListener implements View.OnTouchListener {
  private final SpringLinearLayout layout;

  private SpringLinearLayoutTouchListener(SpringLinearLayout layout) {
    this.layout = layout;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return layout.onTouch(view, event);
  }

  public static View.OnTouchListener create(SpringLinearLayout layout) {
    return new SpringLinearLayoutTouchListener(layout);
  }
}
