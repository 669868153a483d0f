/*
 * Click listener that forwards a click, with its view, to RewardDetailActivity.onBackClicked on
 * the activity passed to the static factory.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;

final class RewardDetailClickListener implements View.OnClickListener {
  private final RewardDetailActivity activity;

  private RewardDetailClickListener(RewardDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackClicked(view);
  }

  public static View.OnClickListener of(RewardDetailActivity activity) {
    return new RewardDetailClickListener(activity);
  }
}
