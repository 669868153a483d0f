/*
 * Touch listener that hands each touch event, with the touched view, to
 * ShowDrawGuessButton.onButtonTouch.
 */
package com.seldaren.kratos.view.customview;

import android.view.MotionEvent;
import android.view.View;

final class ShowDrawGuessButtonTouchListener implements View.OnTouchListener {
  private final ShowDrawGuessButton button;

  private ShowDrawGuessButtonTouchListener(ShowDrawGuessButton button) {
    this.button = button;
  }

  public static View.OnTouchListener create(ShowDrawGuessButton button) {
    return new ShowDrawGuessButtonTouchListener(button);
  }

  @Override
  public boolean onTouch(View touchedView, MotionEvent event) {
    // The button's return value decides whether the event counts as consumed.
    return button.onButtonTouch(touchedView, event);
  }
}
