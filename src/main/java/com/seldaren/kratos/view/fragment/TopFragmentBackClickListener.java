/*
 * Forwards clicks to TopFragment.onBackClick with the clicked view; the private constructor makes
 * create the way to build one.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Despite the ordinal name, this one sends clicks to onBackClick; the fragment stays reachable
 * while a view keeps it.
 */
final class TopFragmentBackClickListener implements View.OnClickListener {
  private final TopFragment fragment;

  private TopFragmentBackClickListener(TopFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Returns a new listener per call, each bound to the fragment passed in.
   */
  public static View.OnClickListener create(TopFragment fragment) {
    return new TopFragmentBackClickListener(fragment);
  }

  private static View.OnClickListener createHelper(TopFragment fragment) {
    return new TopFragmentBackClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClick(view);
  }
}
