/*
 * Forwards clicks, with the clicked view, to TopFragment.onGiftToMeOtherTabClick; instances come
 * from the static create since the constructor is private.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Sends clicks to onGiftToMeOtherTabClick; the fragment stays reachable while a view keeps this
 * listener.
 */
final class TopFragmentGiftToMeOtherTabClickListener implements View.OnClickListener {
  private final TopFragment fragment;

  private TopFragmentGiftToMeOtherTabClickListener(TopFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(TopFragment fragment) {
    return new TopFragmentGiftToMeOtherTabClickListener(fragment);
  }

  private static View.OnClickListener createHelper(TopFragment fragment) {
    return new TopFragmentGiftToMeOtherTabClickListener(fragment);
  }

  /**
   * The view is passed through unchanged, and nothing else is done before or after the handler
   * runs.
   */
  @Override
  public void onClick(View view) {
    fragment.onGiftToMeOtherTabClick(view);
  }
}
