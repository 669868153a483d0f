/*
 * Adapts a GameRulesFragment to ObservableScrollView.OnScrollChangeListener. create wraps the
 * fragment, and each onScrollChanged2 is forwarded as onScrollChanged with the same view and
 * offsets, so the fragment sees the current and previous scroll positions.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

import com.seldaren.kratos.view.customview.ObservableScrollView;

final class GameRulesScrollForwarder implements ObservableScrollView.OnScrollChangeListener {
  private final GameRulesFragment fragment;

  private GameRulesScrollForwarder(GameRulesFragment fragment) {
    this.fragment = fragment;
  }

  public static ObservableScrollView.OnScrollChangeListener create(GameRulesFragment fragment) {
    return new GameRulesScrollForwarder(fragment);
  }

  private static ObservableScrollView.OnScrollChangeListener createCopy(GameRulesFragment fragment) {
    return new GameRulesScrollForwarder(fragment);
  }

  @Override
  public void onScrollChanged2(View view, int x, int y, int oldX, int oldY) {
    // The order is kept: new x and y first, then old x and y.
    this.fragment.onScrollChanged(view, x, y, oldX, oldY);
  }
}
