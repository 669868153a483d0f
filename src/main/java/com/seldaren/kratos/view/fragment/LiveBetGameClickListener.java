package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Routes clicks to LiveBetGamePluginFragment.access$3200, passing the fragment and the clicked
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
    LiveBetGamePluginFragment.access$3200(fragment, view);
  }
}
