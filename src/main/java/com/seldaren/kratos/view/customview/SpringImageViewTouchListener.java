/*
 * Forwards touch events to the SpringImageView given to create; each call makes a new listener,
 * and the boolean from onTouch tells Android whether the event was consumed.
 */
package com.seldaren.kratos.view.customview;

import android.view.MotionEvent;
import android.view.View;

final class SpringImageViewTouchListener implements View.OnTouchListener {
  private final SpringImageView view;

  private SpringImageViewTouchListener(SpringImageView view) {
    this.view = view;
  }

  @Override
  public boolean onTouch(View touchedView, MotionEvent event) {
    return view.onTouch(touchedView, event);
  }

  public static View.OnTouchListener create(SpringImageView view) {
    return new SpringImageViewTouchListener(view);
  }
}
