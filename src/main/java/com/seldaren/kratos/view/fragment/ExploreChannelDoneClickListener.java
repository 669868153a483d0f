package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards a click to the fragment's showMyChannelTab and keeps a strong reference to that fragment.
 */
final class ExploreChannelDoneClickListener implements View.OnClickListener {
  private final ExploreChannelFragment fragment;

  private ExploreChannelDoneClickListener(ExploreChannelFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    this.fragment.showMyChannelTab(view);
  }

  public static View.OnClickListener create(ExploreChannelFragment fragment) {
    return new ExploreChannelDoneClickListener(fragment);
  }
}
