/*
 * Adapts View.OnClickListener to the hundred-bull fragment's onBankerApplyClick, so one listener
 * object can be set on a view. The fragment is fixed at construction, and each click calls the
 * handler with the view that fired it.
 */
package com.seldaren.kratos.game.hundredBull;

import android.view.View;

/**
 * Sends every click to the fragment's onBankerApplyClick with the clicked view. The handler
 * does not tell the views apart.
 */
final class BankerApplyClickListener implements View.OnClickListener {
  private final LiveHundredBullGameFragment fragment;

  private BankerApplyClickListener(LiveHundredBullGameFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onBankerApplyClick(view);
  }

  /**
   * Builds a new listener on every call, so each view can get its own.
   */
  public static View.OnClickListener create(LiveHundredBullGameFragment fragment) {
    return new BankerApplyClickListener(fragment);
  }

  private static View.OnClickListener createInternal(LiveHundredBullGameFragment fragment) {
    return new BankerApplyClickListener(fragment);
  }
}
