package com.seldaren.kratos.game.odyssey;

import android.view.View;

/**
 * Forwards every click, with the clicked view, to onRechargeClick on the
 * fragment captured at creation.
 */
final class OdysseyFragmentClickListener implements View.OnClickListener {
  private final LiveOdysseyGameFragment fragment;
  private OdysseyFragmentClickListener(LiveOdysseyGameFragment fragment) {
    this.fragment = fragment;
}

  public static View.OnClickListener create(LiveOdysseyGameFragment fragment) {
    return new OdysseyFragmentClickListener(fragment);
}

  @Override
  public void onClick(View view) {
    fragment.onRechargeClick(view);
}
}
