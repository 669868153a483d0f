/*
 * Holds one LiveBetGamePluginFragment for its lifetime and sends each click's view to that
 * fragment's bet-image handler; every create call makes a new listener.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Routes clicks to LiveBetGamePluginFragment.onBetImageClick, passing the fragment and the clicked
 * view.
 */
final class LiveBetGameClickListener implements View.OnClickListener {
  private final LiveBetGamePluginFragment fragment;

  private LiveBetGameClickListener(LiveBetGamePluginFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(LiveBetGamePluginFragment fragment) {
    return new LiveBetGameClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onBetImageClick(view);
  }
}
