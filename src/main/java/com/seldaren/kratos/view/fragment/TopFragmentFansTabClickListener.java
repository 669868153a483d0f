/*
 * Forwards clicks, with the clicked view, to TopFragment.onFansTabClick; the static create is the
 * way to get one.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Sends clicks to onFansTabClick; the fragment stays reachable while a view keeps this listener.
 */
final class TopFragmentFansTabClickListener implements View.OnClickListener {
  private final TopFragment fragment;

  private TopFragmentFansTabClickListener(TopFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(TopFragment fragment) {
    return new TopFragmentFansTabClickListener(fragment);
  }

  private static View.OnClickListener createHelper(TopFragment fragment) {
    return new TopFragmentFansTabClickListener(fragment);
  }

  /**
   * No state changes here; which tab becomes active is left wholly to the fragment's handler.
   */
  @Override
  public void onClick(View view) {
    fragment.onFansTabClick(view);
  }
}
