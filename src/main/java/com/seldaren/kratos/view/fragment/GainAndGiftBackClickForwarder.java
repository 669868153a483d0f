/*
 * Adapts a GainAndGiftFragment to View.OnClickListener. create wraps the fragment, and each click
 * is passed, with the clicked view, straight to the fragment's onBackClick without any checks or
 * extra logic.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class GainAndGiftBackClickForwarder implements View.OnClickListener {
  /**
   * The listener keeps this reference for its whole life, so the fragment stays reachable while
   * any view holds the listener.
   */
  private final GainAndGiftFragment fragment;

  private GainAndGiftBackClickForwarder(GainAndGiftFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(GainAndGiftFragment fragment) {
    return new GainAndGiftBackClickForwarder(fragment);
  }

  private static View.OnClickListener createCopy(GainAndGiftFragment fragment) {
    return new GainAndGiftBackClickForwarder(fragment);
  }

  @Override
  public void onClick(View view) {
    this.fragment.onBackClick(view);
  }
}
