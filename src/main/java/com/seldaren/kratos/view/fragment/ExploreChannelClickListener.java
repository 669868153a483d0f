/*
 * View click listener that calls the fragment's onBackClick with the clicked view. It is built
 * only through create and holds a strong reference to the fragment.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class ExploreChannelClickListener implements View.OnClickListener {
  private final ExploreChannelFragment fragment;

  private ExploreChannelClickListener(ExploreChannelFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    this.fragment.onBackClick(view);
  }

  public static View.OnClickListener create(ExploreChannelFragment fragment) {
    return new ExploreChannelClickListener(fragment);
  }
}
