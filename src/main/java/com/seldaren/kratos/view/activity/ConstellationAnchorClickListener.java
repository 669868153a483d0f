package com.seldaren.kratos.view.activity;

import android.view.View;

/**
 * Forwards a click to the activity through onBackClick; it holds only the activity, and
 * createAlternate builds the same listener.
 */
final class ConstellationAnchorClickListener implements View.OnClickListener {
  private final ConstellationAnchorActivity activity;

  private ConstellationAnchorClickListener(ConstellationAnchorActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ConstellationAnchorActivity activity) {
    return new ConstellationAnchorClickListener(activity);
  }

  private static View.OnClickListener createAlternate(ConstellationAnchorActivity activity) {
    return new ConstellationAnchorClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onBackClick(view);
  }
}
