/*
 * Forwards clicks, with the clicked view, to TopGiftFragment.onMonthTabClick; its week and year
 * siblings differ only in the handler called.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Sends clicks to onMonthTabClick; the fragment stays reachable for as long as a view keeps this
 * listener.
 */
final class TopGiftFragmentMonthTabClickListener implements View.OnClickListener {
  private final TopGiftFragment fragment;

  private TopGiftFragmentMonthTabClickListener(TopGiftFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Builds a new listener per call through the private constructor, bound to the given fragment.
   */
  public static View.OnClickListener create(TopGiftFragment fragment) {
    return new TopGiftFragmentMonthTabClickListener(fragment);
  }

  private static View.OnClickListener createHelper(TopGiftFragment fragment) {
    return new TopGiftFragmentMonthTabClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onMonthTabClick(view);
  }
}
