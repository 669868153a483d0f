/*
 * Turns clicks into calls on a GainAndGiftFragment. create wraps the fragment, and every onClick
 * hands the clicked view to the fragment's onRedeemBackClick, adding no checks or logic of its
 * own.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class GainAndGiftRedeemBackClickForwarder implements View.OnClickListener {
  private final GainAndGiftFragment fragment;

  private GainAndGiftRedeemBackClickForwarder(GainAndGiftFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(GainAndGiftFragment fragment) {
    return new GainAndGiftRedeemBackClickForwarder(fragment);
  }

  private static View.OnClickListener createCopy(GainAndGiftFragment fragment) {
    return new GainAndGiftRedeemBackClickForwarder(fragment);
  }

  @Override
  public void onClick(View view) {
    // The call is synchronous, so the fragment finishes handling before onClick returns.
    this.fragment.onRedeemBackClick(view);
  }
}
