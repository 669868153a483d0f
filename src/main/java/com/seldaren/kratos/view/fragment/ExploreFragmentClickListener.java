package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards every click to the fragment's onSearchClick, which receives the clicked view.
 */
final class ExploreFragmentClickListener implements View.OnClickListener {
  private final ExploreFragment fragment;

  private ExploreFragmentClickListener(ExploreFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    this.fragment.onSearchClick(view);
  }

  public static View.OnClickListener create(ExploreFragment fragment) {
    return new ExploreFragmentClickListener(fragment);
  }
}
