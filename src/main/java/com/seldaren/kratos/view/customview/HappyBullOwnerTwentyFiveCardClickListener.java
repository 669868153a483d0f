/*
 * Routes each click to onTwentyFiveCardClicked of the HappyBullOwnerSelectCardStateView it was
 * built with, passing the clicked view. Instances come from create and hold just that one final
 * reference. Because they keep no per-click state, one instance can serve several views.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class HappyBullOwnerTwentyFiveCardClickListener implements View.OnClickListener {
  private final HappyBullOwnerSelectCardStateView itemView;

  private HappyBullOwnerTwentyFiveCardClickListener(HappyBullOwnerSelectCardStateView itemView) {
    this.itemView = itemView;
  }

  public static View.OnClickListener create(HappyBullOwnerSelectCardStateView itemView) {
    return new HappyBullOwnerTwentyFiveCardClickListener(itemView);
  }

  private static View.OnClickListener newInstance(HappyBullOwnerSelectCardStateView itemView) {
    return new HappyBullOwnerTwentyFiveCardClickListener(itemView);
  }

  @Override public void onClick(View view) {
    itemView.onTwentyFiveCardClicked(view);
  }
}
