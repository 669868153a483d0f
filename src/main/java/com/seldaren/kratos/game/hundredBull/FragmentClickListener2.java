package com.seldaren.kratos.game.hundredBull;

import android.view.View;

/**
 * Sends every click to the fragment's static handleViewClick with the clicked view. The handler
 * must tell the views apart itself.
 */
final class FragmentClickListener2 implements View.OnClickListener {
  private final LiveHundredBullGameFragment fragment;

  private FragmentClickListener2(LiveHundredBullGameFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onBankerApplyClick(view);
  }

  public static View.OnClickListener create(LiveHundredBullGameFragment fragment) {
    return new FragmentClickListener2(fragment);
  }

  private static View.OnClickListener createInternal(LiveHundredBullGameFragment fragment) {
    return new FragmentClickListener2(fragment);
  }
}
