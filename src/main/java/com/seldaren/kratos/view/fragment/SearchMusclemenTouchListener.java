/*
 * Stateless shared View.OnTouchListener that hands each event to the static
 * SearchMusclemenFragment.consumeTouch; the boolean it returns tells Android whether the event was
 * consumed.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class SearchMusclemenTouchListener implements View.OnTouchListener {

  /**
   * Holds no state, so one instance serves every view.
   */
  private static final SearchMusclemenTouchListener INSTANCE = new SearchMusclemenTouchListener();

  private SearchMusclemenTouchListener() {}

  public static View.OnTouchListener getInstance() {
    return INSTANCE;
  }

  @Override public boolean onTouch(View v, MotionEvent ev) {
    return SearchMusclemenFragment.consumeTouch(v, ev);
  }
}
