/*
 * Shares one stateless touch listener that passes every event to the static
 * GameListCommonFragment.consumeTouch and returns its result as the consumed flag.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class GameListCommonTouchListener implements View.OnTouchListener {
  /**
   * Holding no per-fragment state lets a single eagerly built instance serve every view.
   */
  private static final GameListCommonTouchListener instance = new GameListCommonTouchListener();

  private GameListCommonTouchListener() {
  }

  public static View.OnTouchListener getInstance() {
    return instance;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return GameListCommonFragment.consumeTouch(view, motionEvent);
  }
}
