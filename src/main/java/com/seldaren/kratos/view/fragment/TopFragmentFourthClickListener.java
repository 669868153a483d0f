package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Despite the ordinal name, this one sends clicks to onBackClick; the fragment stays reachable
 * while a view keeps it.
 */
final class TopFragmentFourthClickListener implements View.OnClickListener {
  private final TopFragment fragment;

  private TopFragmentFourthClickListener(TopFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(TopFragment fragment) {
    return new TopFragmentFourthClickListener(fragment);
  }

  private static View.OnClickListener createHelper(TopFragment fragment) {
    return new TopFragmentFourthClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClick(view);
  }
}
