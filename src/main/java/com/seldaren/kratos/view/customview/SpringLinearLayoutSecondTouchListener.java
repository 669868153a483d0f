package com.seldaren.kratos.view.customview;

import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards touches the same way as the First touch listener, but each create call makes a separate
 * instance.
 */
final class SpringLinearLayoutSecondTouchListener implements View.OnTouchListener {
  private final SpringLinearLayout layout;

  private SpringLinearLayoutSecondTouchListener(SpringLinearLayout layout) {
    this.layout = layout;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return layout.onTouch(view, event);
  }

  public static View.OnTouchListener create(SpringLinearLayout layout) {
    return new SpringLinearLayoutSecondTouchListener(layout);
  }
}
