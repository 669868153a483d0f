package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.callback.BackPressListener;

/**
 * Back-press listener that returns exactly what the fragment's handleBackPress returns; it adds no
 * logic of its own.
 */
final class GameListInLiveBackPressForwarder implements BackPressListener {
  private final GameListInLiveFragment fragment;

  private GameListInLiveBackPressForwarder(GameListInLiveFragment fragment) {
    this.fragment = fragment;
  }

  public static BackPressListener create(GameListInLiveFragment fragment) {
    return new GameListInLiveBackPressForwarder(fragment);
  }

  private static BackPressListener createCopy(GameListInLiveFragment fragment) {
    return new GameListInLiveBackPressForwarder(fragment);
  }

  @Override
  public boolean onBackPressed() {
    return this.fragment.handleBackPress();
  }
}
