/*
 * Routes click events from a view to onOwnerBackgroundClick on the hundred-bull fragment through
 * the standard OnClickListener interface. It stores only the fragment, so one instance can serve
 * many views, and each click passes its own view.
 */
package com.seldaren.kratos.game.hundredBull;

import android.view.View;

/**
 * Sends every click to the fragment's onOwnerBackgroundClick with the clicked view. The
 * handler does not tell the views apart.
 */
final class OwnerBackgroundClickListener implements View.OnClickListener {
  private final LiveHundredBullGameFragment fragment;

  private OwnerBackgroundClickListener(LiveHundredBullGameFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onOwnerBackgroundClick(view);
  }

  /**
   * Returns a new listener on each call, bound to the fragment given.
   */
  public static View.OnClickListener create(LiveHundredBullGameFragment fragment) {
    return new OwnerBackgroundClickListener(fragment);
  }

  private static View.OnClickListener createInternal(LiveHundredBullGameFragment fragment) {
    return new OwnerBackgroundClickListener(fragment);
  }
}
