/*
 * Adapts a GameListCommonFragment to View.OnClickListener. create wraps the fragment, and each
 * click calls the fragment's onBackClick with the clicked view, with no other logic in between.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class GameListCommonClickForwarder implements View.OnClickListener {
  private final GameListCommonFragment fragment;

  private GameListCommonClickForwarder(GameListCommonFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(GameListCommonFragment fragment) {
    return new GameListCommonClickForwarder(fragment);
  }

  private static View.OnClickListener createCopy(GameListCommonFragment fragment) {
    return new GameListCommonClickForwarder(fragment);
  }

  @Override
  public void onClick(View view) {
    // The listener's lifetime ties the fragment's reachability to the view holding it.
    this.fragment.onBackClick(view);
  }
}
