/*
 * Forwards every click on the view it is set on to the presenter's onBetViewClick, passing the
 * clicked view so one listener can serve many bet views.
 */
package com.seldaren.kratos.game.luckFruit;

import android.view.View;

final class PresenterClickListener implements View.OnClickListener {
  private final LuckFruitPresenter presenter;

  private PresenterClickListener(LuckFruitPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Returns a new listener typed as View.OnClickListener, bound to the given presenter.
   */
  public static View.OnClickListener create(LuckFruitPresenter presenter) {
    return new PresenterClickListener(presenter);
  }

  private static View.OnClickListener createAlternate(LuckFruitPresenter presenter) {
    return new PresenterClickListener(presenter);
  }

  @Override
  public void onClick(View view) {
    presenter.onBetViewClick(view);
  }
}
