/*
 * Forwards each click to onChipPanelClick on the HundredBullAnimActivity passed to create, handing
 * over the clicked view; each create call builds a separate listener.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;


final class HundredBullChipPanelClickListener implements View.OnClickListener {
  private final HundredBullAnimActivity activity;

  private HundredBullChipPanelClickListener(HundredBullAnimActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onChipPanelClick(view);
  }

  public static View.OnClickListener create(HundredBullAnimActivity activity) {
    return new HundredBullChipPanelClickListener(activity);
  }

  private static View.OnClickListener newInstance(HundredBullAnimActivity activity) {
    return new HundredBullChipPanelClickListener(activity);
  }
}
