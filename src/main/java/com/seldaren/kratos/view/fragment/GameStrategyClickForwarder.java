/*
 * Wraps a GameStrategyFragment as a click listener. Each click calls the fragment's
 * onStartGameClick with the clicked view and adds no logic of its own.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class GameStrategyClickForwarder implements View.OnClickListener {
  private final GameStrategyFragment fragment;

  private GameStrategyClickForwarder(GameStrategyFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(GameStrategyFragment fragment) {
    return new GameStrategyClickForwarder(fragment);
  }

  private static View.OnClickListener createCopy(GameStrategyFragment fragment) {
    return new GameStrategyClickForwarder(fragment);
  }

  @Override
  public void onClick(View view) {
    // The call runs synchronously on the thread that delivers the click.
    this.fragment.onStartGameClick(view);
  }
}
