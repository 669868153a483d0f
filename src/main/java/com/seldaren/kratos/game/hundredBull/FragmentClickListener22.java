package com.seldaren.kratos.game.hundredBull;

import android.view.View;

/**
 * Sends every click to the fragment's static handleSecondViewClick with the clicked view. The
 * handler must tell the views apart.
 */
final class FragmentClickListener22 implements View.OnClickListener {
  private final LiveHundredBullGameFragment fragment;

  private FragmentClickListener22(LiveHundredBullGameFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onOwnerBackgroundClick(view);
  }

  public static View.OnClickListener create(LiveHundredBullGameFragment fragment) {
    return new FragmentClickListener22(fragment);
  }

  private static View.OnClickListener createInternal(LiveHundredBullGameFragment fragment) {
    return new FragmentClickListener22(fragment);
  }
}
