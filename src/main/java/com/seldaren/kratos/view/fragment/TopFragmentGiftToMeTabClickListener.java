/*
 * Forwards clicks, with the clicked view, to TopFragment.onGiftToMeTabClick; the static create
 * returns a new instance on each call.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Sends clicks to onGiftToMeTabClick; the fragment stays reachable while a view keeps this
 * listener.
 */
final class TopFragmentGiftToMeTabClickListener implements View.OnClickListener {
  private final TopFragment fragment;

  private TopFragmentGiftToMeTabClickListener(TopFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(TopFragment fragment) {
    return new TopFragmentGiftToMeTabClickListener(fragment);
  }

  private static View.OnClickListener createHelper(TopFragment fragment) {
    return new TopFragmentGiftToMeTabClickListener(fragment);
  }

  /**
   * Nothing is done before or after the call, so any tab-switch logic lives in the fragment.
   */
  @Override
  public void onClick(View view) {
    fragment.onGiftToMeTabClick(view);
  }
}
