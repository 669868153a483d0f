/*
 * Hands every touch on a view to RecommendFragment.consumeTouch and returns its answer. Android
 * uses that answer to decide whether the touch was consumed.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;


final class RecommendTouchListener implements View.OnTouchListener {
  /**
   * One shared instance serves every view because the listener holds no state.
   */
  private static final RecommendTouchListener INSTANCE = new RecommendTouchListener();

  private RecommendTouchListener() {

  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return RecommendFragment.consumeTouch(v, event);
  }

  public static View.OnTouchListener getInstance() {
    return INSTANCE;
  }
}
