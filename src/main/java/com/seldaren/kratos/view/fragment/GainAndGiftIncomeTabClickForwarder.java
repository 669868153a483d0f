/*
 * Wraps a GainAndGiftFragment as a click listener. Every click calls the fragment's
 * onIncomeTabClick with the clicked view, and the listener holds no state apart from the fragment
 * it was created with.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class GainAndGiftIncomeTabClickForwarder implements View.OnClickListener {
  private final GainAndGiftFragment fragment;

  private GainAndGiftIncomeTabClickForwarder(GainAndGiftFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(GainAndGiftFragment fragment) {
    return new GainAndGiftIncomeTabClickForwarder(fragment);
  }

  private static View.OnClickListener createCopy(GainAndGiftFragment fragment) {
    return new GainAndGiftIncomeTabClickForwarder(fragment);
  }

  @Override
  public void onClick(View view) {
    // Nothing is returned, so any result of the tab switch lives in the fragment.
    this.fragment.onIncomeTabClick(view);
  }
}
