package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards a click to the fragment's showCustomChannelTab and keeps a strong reference to that fragment.
 */
final class ExploreChannelEditClickListener implements View.OnClickListener {
  private final ExploreChannelFragment fragment;

  private ExploreChannelEditClickListener(ExploreChannelFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    this.fragment.showCustomChannelTab(view);
  }

  public static View.OnClickListener create(ExploreChannelFragment fragment) {
    return new ExploreChannelEditClickListener(fragment);
  }
}
