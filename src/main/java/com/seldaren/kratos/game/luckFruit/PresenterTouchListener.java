/*
 * Forwards every touch to the presenter's onFruitTouch. The presenter's boolean is returned
 * unchanged, so the presenter decides whether the event is consumed or passed on.
 */
package com.seldaren.kratos.game.luckFruit;

import android.view.MotionEvent;
import android.view.View;

final class PresenterTouchListener implements View.OnTouchListener {
  private final LuckFruitPresenter presenter;

  private PresenterTouchListener(LuckFruitPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Returns a new listener typed as View.OnTouchListener, bound to the given presenter.
   */
  public static View.OnTouchListener create(LuckFruitPresenter presenter) {
    return new PresenterTouchListener(presenter);
  }

  private static View.OnTouchListener createAlternate(LuckFruitPresenter presenter) {
    return new PresenterTouchListener(presenter);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return presenter.onFruitTouch(view, event);
  }
}
