/*
 * Bridges view clicks to a GainAndGiftFragment. create returns a listener whose every onClick
 * calls the fragment's onDiamondTabClick with the clicked view. The only state is the fragment
 * reference fixed at construction.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class GainAndGiftDiamondTabClickForwarder implements View.OnClickListener {
  private final GainAndGiftFragment fragment;

  private GainAndGiftDiamondTabClickForwarder(GainAndGiftFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(GainAndGiftFragment fragment) {
    return new GainAndGiftDiamondTabClickForwarder(fragment);
  }

  private static View.OnClickListener createCopy(GainAndGiftFragment fragment) {
    return new GainAndGiftDiamondTabClickForwarder(fragment);
  }

  @Override
  public void onClick(View view) {
    // Any exception thrown by the fragment method propagates out of onClick unchanged.
    this.fragment.onDiamondTabClick(view);
  }
}
