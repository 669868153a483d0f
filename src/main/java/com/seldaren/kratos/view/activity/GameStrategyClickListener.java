package com.seldaren.kratos.view.activity;

import android.view.View;

/**
 * Forwards a click to the activity through onBackClick; it holds only the activity, and
 * createAlternate builds the same listener.
 */
final class GameStrategyClickListener implements View.OnClickListener {
  private final GameStrategyActivity activity;

  private GameStrategyClickListener(GameStrategyActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(GameStrategyActivity activity) {
    return new GameStrategyClickListener(activity);
  }

  private static View.OnClickListener createAlternate(GameStrategyActivity activity) {
    return new GameStrategyClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onBackClick(view);
  }
}
