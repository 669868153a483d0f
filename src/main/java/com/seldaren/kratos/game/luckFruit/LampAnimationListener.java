/*
 * Forwards every frame of a ValueAnimator to the presenter's updateWinCoinText. It passes the
 * animator itself, so the receiver can read the current animated value on each tick.
 */
package com.seldaren.kratos.game.luckFruit;

import android.animation.ValueAnimator;

final class LampAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  private final LuckFruitPresenter presenter;

  private LampAnimationListener(LuckFruitPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Returns a fresh listener typed as the framework interface, bound to the given presenter.
   */
  public static ValueAnimator.AnimatorUpdateListener create(LuckFruitPresenter presenter) {
    return new LampAnimationListener(presenter);
  }

  private static ValueAnimator.AnimatorUpdateListener createAlternate(LuckFruitPresenter presenter) {
    return new LampAnimationListener(presenter);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    presenter.updateWinCoinText(animator);
  }
}
