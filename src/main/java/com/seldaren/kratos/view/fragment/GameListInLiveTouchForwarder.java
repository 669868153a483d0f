/*
 * Adapts a GameListInLiveFragment to View.OnTouchListener. create wraps the fragment, and every
 * touch event is passed, with its view, to onContainerTouch, whose boolean is returned to Android
 * as the consumed flag.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class GameListInLiveTouchForwarder implements View.OnTouchListener {
  private final GameListInLiveFragment fragment;

  private GameListInLiveTouchForwarder(GameListInLiveFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnTouchListener create(GameListInLiveFragment fragment) {
    return new GameListInLiveTouchForwarder(fragment);
  }

  private static View.OnTouchListener createCopy(GameListInLiveFragment fragment) {
    return new GameListInLiveTouchForwarder(fragment);
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    // Returning true stops the event reaching other handlers; false lets it continue.
    return this.fragment.onContainerTouch(view, motionEvent);
  }
}
