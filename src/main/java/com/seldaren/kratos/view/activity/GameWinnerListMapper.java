/*
 * Maps a WinnerListActivity.WinnerType to the fragment built by
 * GameWinnerListFragment.newInstance, as one stateless shared function for the stream library.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.view.fragment.GameWinnerListFragment;

final class GameWinnerListMapper implements com.annimon.stream.function.Function {
  private static final GameWinnerListMapper INSTANCE = new GameWinnerListMapper();

  private GameWinnerListMapper() {
  }

  @Override
  public Object apply(Object type) {
    // An element that is not a WinnerType throws ClassCastException here.
    return GameWinnerListFragment.newInstance((WinnerListActivity.WinnerType) type);
  }

  public static com.annimon.stream.function.Function instance() {
    return INSTANCE;
  }
}
